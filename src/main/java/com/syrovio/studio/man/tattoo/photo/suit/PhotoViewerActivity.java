package com.syrovio.studio.man.tattoo.photo.suit;

import com.dalneza.BasePhotoViewerActivity;

/*
 * This is Basic Default Photo Viewer Activity of Library
 */
public class PhotoViewerActivity extends BasePhotoViewerActivity { }
