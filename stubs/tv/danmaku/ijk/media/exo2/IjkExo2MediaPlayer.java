// Stand-in for GSYVideoPlayer's exo2 module (gsyVideoPlayer-exo2) IjkExo2MediaPlayer, the ExoPlayer
// behind GSYVideoPlayer. Decoding and rendering are the device's work, so this stand-in only keeps
// the play clock: the position moves with time while playing, from where a seek put it; the length
// of the media is not known without decoding it (0). The load control asked for is kept.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.google.android.exoplayer2.LoadControl;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkExo2MediaPlayer implements IMediaPlayer {
    private String dataSource;
    private LoadControl loadControl;
    private float speed = 1f;
    private boolean playing;
    private long basePosition;
    private long startedAt;

    public IjkExo2MediaPlayer(Context context) {
    }

    public void setLoadControl(LoadControl loadControl) {
        this.loadControl = loadControl;
    }

    public LoadControl getLoadControl() {
        return loadControl;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        dataSource = uri == null ? null : uri.toString();
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void prepareAsync() {
        basePosition = 0;
    }

    @Override
    public void start() {
        if (!playing) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        basePosition = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void seekTo(long msec) {
        basePosition = Math.max(0, msec);
        startedAt = SystemClock.uptimeMillis();
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return basePosition;
        return basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public void setSpeed(float speed, float pitch) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    @Override
    public void release() {
        playing = false;
        dataSource = null;
    }
}
