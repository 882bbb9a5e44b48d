/*
 * Activity that hosts the libGDX game view with an AdMob banner layered above it, and gives the
 * game toasts and sound sharing. The constructor wires AdmobManager, AndroidInteractor and
 * GameMain before onCreate, while the banner itself is only created in onCreate by
 * admobManager.init, so the interactor must look the ad view up later. With isAdmobActive false,
 * admobManager stays null.
 */
package com.lorvevel.memebuttons.prankmemesoundboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class AndroidLauncher extends AndroidApplication {
    final AndroidLauncher context = this;
    private View firstChild;
    private AdmobManager admobManager = null;
    final GameMain game;
    private boolean isAdmobActive = true;

    AndroidInteractor androidInteractor;


    public AndroidLauncher() {
        // getAdView() still returns null here because init has not run yet.
        if (isAdmobActive) {
            admobManager = new AdmobManager();
            androidInteractor = new AndroidInteractor(this, admobManager.getAdView());
        } else {
            androidInteractor = new AndroidInteractor(this);
        }

        game = new GameMain(androidInteractor);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.useAccelerometer = false;
        config.useCompass = false;
        config.useWakelock = true;
        // The game view is added first so the banner, added after it, is drawn over it at the
        // bottom of the same RelativeLayout.
        View gameView = initializeForView(game, config);
        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(gameView);
        if (isAdmobActive) {
            admobManager.init(this);
            layout.addView(admobManager.getAdView(), admobManager.adParams);
            admobManager.show();

        }
        setContentView(layout);


    }


    public void showMessage(final String msg) {
        // Posted to the UI thread because callers such as the game run elsewhere; empty messages
        // and a finishing or destroyed activity are skipped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg) && !isFinishing() && !isDestroyed()) {
                    Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);

                    LinearLayout layout = (LinearLayout) toast.getView();


                    // The default toast view is only read below Android R, so layout is not
                    // dereferenced on newer versions.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        if (layout.getChildCount() > 0) {
                            firstChild = layout.getChildAt(0);
                            if (firstChild instanceof TextView) {
                                // Set text gravity to center
                                ((TextView) firstChild).setGravity(Gravity.CENTER);
                            }

                        }


                    }

                    try {
                        toast.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    public boolean isAdmobActive() {
        return isAdmobActive;
    }

    /**
     * With ads active, returns null until init has created the banner.
     */
    public AdView getAdView() {
        if (admobManager.getAdView() != null && isAdmobActive) {
            return admobManager.getAdView();
        } else
            return null;
    }

    public AdmobManager getAdmobManager() {
        return admobManager;
    }

    /**
     * Copies a bundled sound to a single fixed file in the app's external files directory,
     * overwriting the previous share, and offers it to other apps through a chooser. The
     * FileProvider authority is the package name plus ".provider"; any failure is printed and no
     * chooser appears.
     */
    public void shareSound(String path) {
        try {
            // Create a file in the app's external files directory
            File cacheFile = new File(getExternalFilesDir(null), "Meme_SFX.mp3");
            // Load the sound file from assets folder. FileOutputStream truncates the existing
            // file, so a shorter sound leaves no trailing bytes from the last one. Both streams
            // are closed when the copy ends or fails.
            try (InputStream input = Gdx.files.internal(path).read();
                 FileOutputStream output = new FileOutputStream(cacheFile)) {
                // Copy the sound file from assets folder to that file
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end; writing only length bytes handles a short final
                // read, e.g. 2500 bytes arrive as 1024, 1024 and 452.
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                }
            }

            // Get the URI for the copied file using FileProvider
            Uri fileUri = FileProvider.getUriForFile(this,
                    getApplicationContext().getPackageName() + ".provider",
                    cacheFile);

            // Create share intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("audio/mpeg"); // Set the correct MIME type
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Lets the receiving app read the content URI without storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Start the share intent
            startActivity(Intent.createChooser(shareIntent, "Share Sound"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
