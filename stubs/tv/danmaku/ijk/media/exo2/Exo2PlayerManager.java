// Stand-in for GSYVideoPlayer's exo2 module (gsyVideoPlayer-exo2) Exo2PlayerManager: makes the
// IjkExo2MediaPlayer for GSYVideoManager.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Builds an IjkExo2MediaPlayer from the model's url, headers and non-1 speed; after release,
 * setSpeed is ignored.
 */
public class Exo2PlayerManager implements IPlayerManager {
    private IjkExo2MediaPlayer mediaPlayer;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void initVideoPlayer(Context context, GSYModel model) {
        mediaPlayer = new IjkExo2MediaPlayer(context);
        mediaPlayer.setDataSource(context, Uri.parse(model.getUrl()), model.getMapHeadData());
        if (model.getSpeed() != 1f) {
            mediaPlayer.setSpeed(model.getSpeed(), 1f);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (mediaPlayer != null) mediaPlayer.setSpeed(speed, 1f);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
