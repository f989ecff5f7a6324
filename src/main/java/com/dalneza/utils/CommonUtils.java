/*
 * Shares a saved picture through a chooser, warns and closes an activity when external storage is
 * not mounted, and asks the user to rate the app. launchedApp counts launches in the "rating"
 * preferences and shouldShowRateDialog rolls a die; both end in showRateDialog, which picks one of
 * four text sets. Dialogs are shown through runOnUiThread, so callers need not be on the UI
 * thread.
 */
package com.dalneza.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.dalneza.BuildConfig;
import com.dalneza.R;

import java.io.File;
import java.util.Random;

public class CommonUtils {

    /**
     * Each rate set is laid out as message format (with %s for the app name), positive label,
     * negative label, neutral label; an empty negative label hides that button.
     */
    private static String []rate0 = {"If you like %s, Please take a moment to rate it." +
            "Thanks for your support", "Rate", "Send Feedback", "Close"};

    private static String []rate1 = {"If you like %s, " +
            "Please take a moment to rate it. We would greatly appreciate it", "Yes", "",
            "Ask me later"};

    private static String []rate2 = {"How is your experiece on using %s app",
            "I Like", "Not much", "Ask me later"};

    private static String []rate3 = {"If you like %s, Please take a moment to rate it.Thanks for your support",
            "Rate", "", "Close"};

    public static void onSharePicture(Activity activity, String path) {

        if(path == null) return;

        Log.e("path", path);

        Intent intent = getSharePictureIntent(activity, path);

        if(intent != null) {
            // Request code 200 comes back to the calling activity's onActivityResult.
            activity.startActivityForResult(intent, 200);
        }
    }

    private static Intent getSharePictureIntent(Context context, String path) {

        try {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");

            Uri imageUri = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".fileprovider", new File(path));
            } else {
                imageUri = Uri.fromFile(new File(path));
            }

            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            share.putExtra(Intent.EXTRA_TEXT, "Hey!! Download this " + context.getString(R.string.app_name) + " & Take picture with stylish look, Download it from Play Store https://play.google.com/store/apps/details?id="+BuildConfig.APPLICATION_ID);

            // Lets the receiving app read the shared file
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return Intent.createChooser(share, "Share using..");

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void checkStorageState(final Activity activity) {

        if(isStorageAvailable()) return;

        final AlertDialog.Builder alBuilder = new AlertDialog.Builder(activity);
        alBuilder.setMessage("No storage availabe!!");
        // Not cancelable, so the only way out is OK, which finishes the activity.
        alBuilder.setCancelable(false);

        alBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alBuilder.create().show();
            }
        });
    }

    public static void launchedApp(Activity activity) {

        if(activity == null) return;

        SharedPreferences p = activity.getSharedPreferences("rating", Activity.MODE_PRIVATE);
        int c = p.getInt("lauchCount", 0);

        // On the first launch the stored time defaults to now, so the elapsed gap starts at 0; the
        // value is overwritten each launch, so the gap is measured from the previous launch.
        long time = p.getLong("time", System.currentTimeMillis()/1000);
        SharedPreferences.Editor e = p.edit();
        e.putLong("time", (System.currentTimeMillis()/1000));
        c++;
        e.putInt("lauchCount", c);
        e.commit();
        // Shows on counts 2, 4, 7, 9, 12 and so on, or when at least 43200 seconds (12 hours)
        // passed since the last launch.
        if(c%5 == 2 || c%5 == 4 || (System.currentTimeMillis()/1000) - time >= 43200) {
            showRateDialog(activity);
        }
    }

    public static void shouldShowRateDialog(Activity activity) {

        if(activity == null) return;

        // nextInt(6) yields 0 to 5, so the dialog appears about one call in six.
        if(new Random().nextInt(6) != 3) return;

        showRateDialog(activity);
    }

    private static void showRateDialog(final Activity activity) {

        final String appName = activity.getString(R.string.app_name);

        // Values 0 to 3; 0 keeps rate0.
        int i = new Random().nextInt(4);

        String []rate = CommonUtils.rate0;

        if(i == 1) {
            rate = rate1;
        } else if(i == 2) {
            rate = rate2;
        } else if(i == 3) {
            rate = rate3;
        }

        String msg = String.format(rate[0], appName);

        final AlertDialog.Builder alBuilder = new AlertDialog.Builder(activity);
        alBuilder.setTitle("Rate " + appName);
        alBuilder.setMessage(msg);
        alBuilder.setCancelable(true);

        alBuilder.setPositiveButton(rate[1], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tries the Play Store app link first; if starting it throws, falls back to the
                // web page.
                try {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                    activity.startActivity(rateIntent);
                } catch (Exception e) {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                    activity.startActivity(rateIntent);
                }
            }
        });

        if(rate[2].length() > 0) alBuilder.setNegativeButton(rate[2], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_EMAIL, "");
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_SUBJECT, "Suggestion for " + appName);
                    activity.startActivity(i);
                } catch (Exception e) {

                }
            }
        });

        // A null listener just dismisses the dialog.
        alBuilder.setNeutralButton(rate[3], null);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alBuilder.create().show();
            }
        });
    }

    private static boolean isStorageAvailable() {

        boolean isStorageAvailable = false;

        try {
            // Only MEDIA_MOUNTED counts; read-only or missing storage, or any exception, gives
            // false.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                isStorageAvailable = true;
        } catch (Exception e) { }

        return isStorageAvailable;
    }
}
