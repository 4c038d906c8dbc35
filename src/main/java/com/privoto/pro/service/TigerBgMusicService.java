/*
 * Started service that plays a bundled track on a loop from creation until destruction. Binding is
 * not supported.
 */
package com.privoto.pro.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.infflowshgx.nazablue.R;

public class TigerBgMusicService extends Service {

    private MediaPlayer mediaPlayer;

    public TigerBgMusicService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mediaPlayer == null) {
            // onCreate runs once per service instance, so repeated start requests do not restart
            // or duplicate playback.
            mediaPlayer = MediaPlayer.create(this, R.raw.tiger_bg_music);
            mediaPlayer.setLooping(true);
        }
        mediaPlayer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.pause();
        mediaPlayer.stop();
        mediaPlayer.release();
        // Cleared after release so the released player cannot be reused.
        mediaPlayer = null;
    }
}
