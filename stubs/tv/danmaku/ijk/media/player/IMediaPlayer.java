// Stand-in for ijkplayer-java (tv.danmaku.ijk.media:ijkplayer-java) IMediaPlayer: the player
// interface GSYVideoPlayer drives (positions in ms).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface IMediaPlayer {
    void setDataSource(Context context, Uri uri, Map<String, String> headers);

    String getDataSource();

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    void release();
}
