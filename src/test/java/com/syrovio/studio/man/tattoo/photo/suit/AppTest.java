/*
 * Drives the app's screens under Robolectric: each test builds activities, clicks their buttons,
 * follows the intents they start and checks dialogs, saved files and views. Storage is mounted
 * before each test, and helpers turn a button click into a started activity or a confirmed dialog.
 */
package com.syrovio.studio.man.tattoo.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.os.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void mountStorage() {
        // This is the default for every test, so the home screen's storage check passes;
        // noStorageDialogFinishesHome overrides it before building its activity.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static void click(Activity activity, int button) {
        activity.findViewById(button).performClick();
    }

    /**
     * Asserts the click started the expected class, then builds that activity from the very same
     * intent so its extras reach it.
     */
    private static <T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> type) {
        click(from, button);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static ShadowAlertDialog clickDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running queued main-looper work lets whatever the button click posted happen before the
        // caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(dialog);
    }

    @Test
    public void homeRatesOnSecondLaunch() {
        // The first launch must show no dialog; only the second builds one, whose positive button
        // should open a market: link.
        Robolectric.setupActivity(HomeActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("Rate Man Tattoo Photo Suit", clickDialog().getTitle());
        assertEquals("market", shadowOf(home).getNextStartedActivity().getScheme());
    }

    @Test
    public void noStorageDialogFinishesHome() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        assertEquals("No storage availabe!!", clickDialog().getMessage());
        assertTrue(home.isFinishing());
    }

    @Test
    public void captureSavesPhotoUnderSuit() {
        CaptureActivity capture = open(Robolectric.setupActivity(HomeActivity.class), R.id.capture, CaptureActivity.class).get();
        // Twenty-one taps must land on psuit2; which suit that is follows from the wrap-around
        // modulo the suit list's length.
        for(int i = 0; i < 21; i++) click(capture, R.id.next);
        assertEquals(R.drawable.psuit2, shadowOf(((ImageView) capture.findViewById(R.id.suit)).getDrawable()).getCreatedFromResId());
        File pictures = capture.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        click(capture, R.id.save);
        // Saving with no photo must write nothing.
        assertEquals(0, pictures.list().length);

        click(capture, R.id.camera);
        Bitmap photo = Bitmap.createBitmap(new int[]{Color.RED}, 1, 1, Bitmap.Config.ARGB_8888);
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        click(capture, R.id.save);
        // The 1x1 red photo is scaled up to fill the whole canvas, so this pixel reads red where
        // the suit leaves it uncovered; the loose bounds absorb JPEG loss.
        int pixel = BitmapFactory.decodeFile(pictures.listFiles()[0].getPath()).getPixel(150, 200);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 15);

        click(capture, R.id.folder);
        assertEquals(210, shadowOf(capture).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void galleryOpensNewestInViewerThatShares() throws Exception {
        ActivityController<GalleryViewActivity> controller = open(Robolectric.setupActivity(HomeActivity.class), R.id.gallery, GalleryViewActivity.class);
        GalleryViewActivity gallery = controller.get();
        assertTrue(gallery.findViewById(R.id.empty).isShown());
        open(gallery, R.id.capture, CaptureActivity.class);

        File older = new File(gallery.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "2.jpg");
        File newer = new File(older.getParent(), "1.jpg");
        // Names run opposite to age: newer is 1.jpg with the current time, older is 2.jpg set to
        // 1000 ms, so position 0 is newer only if the grid sorts by modification time.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(newer));
        older.createNewFile();
        older.setLastModified(1000);
        // Pausing and resuming reruns onResume, which reloads the folder listing.
        controller.pause().resume();
        assertFalse(gallery.findViewById(R.id.empty).isShown());
        GridView grid = gallery.findViewById(R.id.grid);
        assertEquals(2, grid.getCount());
        grid.performItemClick(null, 0, 0);
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, shadowOf(gallery).getNextStartedActivity()).setup().get();
        assertNotNull(((ImageView) viewer.findViewById(R.id.photo)).getDrawable());

        click(viewer, R.id.share);
        Intent share = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared stream must be a content URI under the package's fileprovider authority whose
        // path is the file's absolute path.
        assertEquals("content://" + viewer.getPackageName() + ".fileprovider" + newer, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Opened with no "path" extra, the viewer's share must start nothing.
        PhotoViewerActivity noPath = Robolectric.setupActivity(PhotoViewerActivity.class);
        click(noPath, R.id.share);
        assertNull(shadowOf(noPath).getNextStartedActivity());
    }
}
