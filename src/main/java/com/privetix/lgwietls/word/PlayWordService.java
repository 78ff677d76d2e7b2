/*
 * Plays the audio of a list of words one after another and keeps a foreground notification with
 * previous, play/pause, next and close buttons. A client binds, receives PlayServiceBinder and
 * calls setData with word ids and a ServiceCallback; getWordInfo then fetches the word at curPos,
 * hands it to the callback, and playWord streams its audio through the shared MediaPlayerHelp
 * instance. Playback chains through player listener events rather than a loop: each finished clip
 * may bump the word's times counter, and once that reaches readTime the position advances and the
 * next word is fetched. Notification taps return through onStartCommand as a "code" extra that
 * maps to the same binder methods, and the pending fetch's Disposable is kept so pause, stop and
 * close can cancel it.
 */
package com.privetix.lgwietls.word;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.ToastUtils;
import com.privetix.common.utils.LogUtil;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.word.WordDetailData;
import com.privetix.factory.data.word.WordSimpleInfoBean;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.WordHttpUtils;
import com.privetix.lgwietls.R;
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp;
import com.privetix.lgwvideo.audio.helper.OnMediaPlayerHelperListener;
import com.privetix.lgwietls.word.content.ReadAloudActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class PlayWordService extends Service {
    private String TAG = "PlayWordService";
    /**
     * Shared by startForeground and the close branch's cancel, so both address the same
     * notification.
     */
    public static final int NOTIFICATION_ID = 1;
    public static final String ACTION_SERVICE = "com.privetix.lgwietls.word.PlayWordService.ServiceReceiver";
    public static final String ACTION_PLAY_PAUSE = "com.privetix.lgwietls.play_state";

    public static final String ACTION_PREV = "com.privetix.lgwietls.notify.prev";
    public static final String ACTION_NEXT = "com.privetix.lgwietls.notify.next";
    public static final String ACTION_CLOSE = "com.privetix.lgwietls.notify.close";
    //循环播放次数
    public int readTime = 1;

    private PlayServiceBinder playServiceBinder;
    /**
     * Chooses the play button icon in getRemoteViews; set true by resume, false by stop, and
     * flipped by the notification's play/pause button.
     */
    private boolean isPlaying = true;
    /**
     * When true, playWord alternates the word clip with a sentence clip instead of repeating the
     * word clip alone.
     */
    public boolean isLocalReadSentence;
    NotificationManager notificationManager;
    IntentFilter intentFilter;
    private ServiceCallback serviceCallback;
    private ArrayList<String> idList;
    /**
     * Index into idList; a value equal to or past the list size means the whole list has been
     * read.
     */
    private int curPos;
    private MediaPlayerHelp instance;
    /**
     * Id of the last word whose start or error was reported, so the callback fires once per word
     * rather than once per repetition.
     */
    private String wordId;
    /**
     * Set while a word fetch is in flight; cleared on success but left in place after dispose,
     * which is how resume tells that a fetch was interrupted.
     */
    private Disposable currentDisposable;
    /**
     * The word now being played; playWord and the completion chain read and update this field.
     */
    private WordSimpleInfoBean data;

    @Override
    public void onCreate() {
        super.onCreate();
        initReceiver();
        // Process-wide player helper, so every binder method and listener drives the same player.
        instance = MediaPlayerHelp.getInstance();
        playServiceBinder = new PlayServiceBinder();
    }

    private void initReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent (such as a restart by the system) yields -1, which matches no case and
        // does nothing.
        int code = intent == null ? -1 : intent.getIntExtra("code", -1);
        LogUtil.logI(TAG, "code = " + code + " 是否执行" + (playServiceBinder == null));
        // Codes 1 to 4 are the extras attached to the notification buttons in getRemoteViews.
        switch (code) {
            case 1://播放/暂停
                if (playServiceBinder != null) {
                    // Both branches make the same callback call; the client performs the actual
                    // play or pause, and the service only flips the flag that picks the icon.
                    if (isPlaying) {
                        if (serviceCallback != null) {
                            serviceCallback.setPlayStatusWithUser();
                        }
                        isPlaying = false;
                    } else {
                        if (serviceCallback != null) {
                            serviceCallback.setPlayStatusWithUser();
                        }
                        isPlaying = true;
                    }
                    // Rebuilding the notification is what makes the button icon follow the new
                    // isPlaying value.
                    startforeground();
                }
                break;
            case 2://播放上一首
                if (playServiceBinder != null) {
                    playServiceBinder.playPre();
                    startforeground();
                }
                break;
            case 3://播放下一首
                if (playServiceBinder != null) {
                    playServiceBinder.playNext();
                    startforeground();
                }
                break;
            case 4://退出通知栏
                // Close clears the notification, cancels any fetch, stops the player and then
                // tells the client.
                if (notificationManager != null) {
                    notificationManager.cancel(NOTIFICATION_ID);
                }
                stopForeground(true);
                if (currentDisposable != null)
                    currentDisposable.dispose();
                instance.stop();
                if (serviceCallback != null)
                    serviceCallback.onNoticationCancel();
                break;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.logI(TAG, "onBind");
        return playServiceBinder;
    }

    /***
     * 开启通知栏
     */
    private void startforeground() {
        // Called after every state change; the whole notification is rebuilt from current state
        // each time.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //点击通知进入朗读界面
        Intent intent = new Intent(this, ReadAloudActivity.class);
        int request = 0;
        // FLAG_CANCEL_CURRENT replaces the content intent on every rebuild.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, request, intent, PendingIntent.FLAG_CANCEL_CURRENT);


        Notification notification = null;
        Notification.Builder customBuilder;
        String title = "示例英语";
        String content = "单词";
        // From API 26 a notification must name a channel, so the channel is created and registered
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//SDK版本大于等于26时，使用通知渠道
            NotificationChannel channel = createNotificationChannel();
            // Overrides the vibration that createNotificationChannel enables.
            channel.enableVibration(false);
            customBuilder = new Notification.Builder(this, channel.getId());
            customBuilder.setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(R.mipmap.icon_app_logo_162px)
                    .setCustomBigContentView(getRemoteViews())
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent);
            notification = customBuilder.build();
            notificationManager.createNotificationChannel(channel);
        } else {
            customBuilder = new Notification.Builder(this);
            customBuilder.setContentTitle(title)
                    .setContentText(content)
                    .setContent(getRemoteViews())
                    .setSmallIcon(R.mipmap.icon_app_logo_162px)
                    .setOnlyAlertOnce(true)
                    .setContentIntent(pendingIntent);
            notification = customBuilder.build();
        }

        // Reusing NOTIFICATION_ID makes each call replace the notification already shown.
        startForeground(NOTIFICATION_ID, notification);
    }

    private RemoteViews getRemoteViews() {
        //点击的事件处理
        Intent intent = new Intent(this, PlayWordService.class);
        // One Intent is reused for all buttons, with the "code" extra overwritten before each
        // PendingIntent is made.
        RemoteViews remote = new RemoteViews(getPackageName(), R.layout.notification_remote_view);

        intent.putExtra("code", 1);
        // Request codes 11 to 14 differ so each button gets its own PendingIntent; intents that
        // differ only in extras would otherwise match and share one.
        PendingIntent playIntent = PendingIntent.getService(this, 11, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        intent.putExtra("code", 2);
        PendingIntent preIntent = PendingIntent.getService(this, 12, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        intent.putExtra("code", 3);
        PendingIntent nextIntent = PendingIntent.getService(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        intent.putExtra("code", 4);
        PendingIntent closenIntent = PendingIntent.getService(this, 14, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The icon reflects isPlaying at the moment the notification is rebuilt.
        if (isPlaying) {
            remote.setImageViewResource(R.id.iv_play, R.mipmap.play_sus);
        } else {
            remote.setImageViewResource(R.id.iv_play, R.mipmap.play_do);
        }
        remote.setOnClickPendingIntent(R.id.iv_pre, preIntent);
        remote.setOnClickPendingIntent(R.id.iv_play, playIntent);
        remote.setOnClickPendingIntent(R.id.iv_next, nextIntent);
        remote.setOnClickPendingIntent(R.id.iv_delete, closenIntent);
        return remote;
    }

    /***
     * 创建NotificationChannel
     */
    private NotificationChannel createNotificationChannel() {
        String id = "lgw";
        String name = "PlayService";
        String description = "playword";

        // High importance combined with setOnlyAlertOnce lets updates to the same notification
        // avoid alerting again.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        mChannel.setDescription(description);
        // Configure the notification channel.
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        mChannel.setShowBadge(false);
        return mChannel;
    }

    private void getWordInfo() {
        // With no ids loaded there is nothing to fetch or report.
        if (idList == null || idList.size() == 0) return;
        // Past the end: the client is told reading finished and progress is set to the list size,
        // e.g. 10 for 10 ids.
        if (curPos >= idList.size()) {
            ToastUtils.showShort("朗读完毕");
            if (serviceCallback != null) {
                serviceCallback.readFinid();
                serviceCallback.setProgress(idList.size());
            }
        } else {
            // Cancels an earlier request so a late response cannot start playing a word the user
            // has already skipped.
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }
            WordHttpUtils.Companion.getSimpleWordInfo(idList.get(curPos))
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            currentDisposable = disposable;
                        }
                    })
                    .subscribe(new BaseObserver<BaseResult<WordDetailData>>() {
                        @Override
                        protected void onSuccess(BaseResult<WordDetailData> baseResult) {
                            // Cleared so resume knows no fetch is pending and can resume the
                            // player instead.
                            currentDisposable = null;
                            if (serviceCallback != null) {
                                // Progress is the zero-based index of the word just loaded.
                                serviceCallback.setProgress(curPos);
                                serviceCallback.showWord(baseResult.getData().getData());
                            }
                            data = baseResult.getData().getData();
                            playServiceBinder.playWord(data);

                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
        instance.destory();
        stopForeground(true);
    }

    /**
     * Control surface for bound clients; every method acts on the enclosing service's fields and
     * shared player.
     */
    public class PlayServiceBinder extends Binder {

        public PlayWordService getService() {
            return PlayWordService.this;
        }

        public void setIsReadSentence(boolean isReadSentence) {
            isLocalReadSentence = isReadSentence;
        }

        public void setReadTimes(int time) {
            readTime = time;
        }


        /**
         * Jumps to an index and fetches that word at once.
         */
        public void setPostion(int pos) {
            curPos = pos;
            getWordInfo();
        }
        //resume playing
        public void resume() {
            isPlaying = true;
            startforeground();
            // A fetch was pending or cancelled by pause, so the current word is fetched again from
            // scratch.
            if (currentDisposable != null) {
                getWordInfo();
            } else if (instance.getPath() == null) {
                // stop() cleared the clip, so the current word is played again.
                playWord(data);
            } else {
                MediaPlayerHelp.getInstance().resume();
            }
        }


        public void pause() {
            instance.pause();
            startforeground();
            // The disposable is not cleared here, which makes a later resume refetch the word.
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }
        }

        public void playPre() {
            // Clamped at zero, so pressing previous on the first word (0 → -1 → 0) replays it.
            curPos--;
            if (curPos < 0) {
                curPos = 0;
            }
            getWordInfo();
        }

        public void playNext() {
            // No upper bound here; stepping past the last index makes getWordInfo report
            // completion.
            curPos++;
            getWordInfo();
        }

        /**
         * Runs on clip completion: counts one more reading of the word and marks the next clip as
         * the word clip.
         */
        private void playNext(WordSimpleInfoBean data) {
            data.setSentencePlay(true);
            int times = data.getTimes();
            data.setTimes(times + 1);
            playWord(data);
        }

        /**
         * The clip and counters come from the field data; data2 supplies only the id compared with
         * wordId in the listener.
         */
        public void playWord(WordSimpleInfoBean data2) {
            if (data == null) {
                ToastUtils.showShort("没有数据");
                return;
            }
            // Example with readTime 2 and the counter starting at 0 in word-only mode: two plays
            // raise times to 2, then 2 < 2 fails and the next word is fetched.
            if (data.getTimes() < readTime) {
                //每个单词循环播放的次数
                String path;
                // In sentence mode sentencePlay selects the word clip, otherwise the sentence
                // clip; completion alternates them and counts one reading per sentence clip.
                if (isLocalReadSentence) {
                    path = data.isSentencePlay() ? data.getUs_audio() : "http://dict.youdao.com/dictvoice?audio=" + data.getSentence();
                    if (TextUtils.isEmpty(data.getSentence())) {
                        data.setSentencePlay(false);
                    }
                } else {
                    // Word-only mode always plays the word clip and keeps sentencePlay false, so
                    // every completion goes through the counting overload.
                    path = data.getUs_audio();
                    data.setSentencePlay(false);
                }
                instance.setPath(path, false);
                // A new listener replaces the previous one on each call, so events always refer to
                // the clip just set.
                instance.setOnMediaPlayerHelperListener(new OnMediaPlayerHelperListener() {
                    @Override
                    public void onStart() {
                        if (serviceCallback != null) {
                            if (!TextUtils.equals(wordId, data2.getId())) {
                                wordId = data2.getId();
                                serviceCallback.setPlayStatus();
                            }
                        }
                    }


                    @Override
                    public void onError(String error) {
                        if (serviceCallback != null) {
                            if (!TextUtils.equals(wordId, data2.getId())) {
                                wordId = data2.getId();
                                serviceCallback.onError();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A just-finished sentence clip (or word-only clip) is counted and
                        // followed by the word clip; a just-finished word clip in sentence mode is
                        // followed by the sentence clip uncounted.
                        if (!data.isSentencePlay()) {
                            //每次读完就讲播放次数加1
                            playNext(data);
                        } else {
                            data.setSentencePlay(false);
                            playWord(data);
                        }

                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onPrepared(int duration) {
                        // Starts playback as soon as the clip is ready, pausing first if the
                        // player still reports playing.
                        if (instance.isPlaying()) {
                            instance.pause();
                        }
                        instance.start();
                    }
                });
            } else {
                // This word has been read readTime times, so playback moves to the next id.
                curPos++;
                getWordInfo();
            }
        }

        /**
         * Entry point that must precede the other controls: it supplies the ids and callback,
         * shows the notification, then fetches the word at curPos.
         */
        public void setData(ArrayList<String> ids, ServiceCallback callback) {
            idList = ids;
            serviceCallback = callback;
            startforeground();
            getWordInfo();
        }

        public void release() {
            instance.destory();
            stopForeground(true);
            stopSelf();
        }

        /**
         * Stops playback, shows the stopped icon and cancels any fetch; resume afterwards replays
         * the current word.
         */
        public void stop() {
            instance.stop();
            isPlaying = false;
            startforeground();
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }

        }

        /**
         * Same as stop but leaves isPlaying and the notification untouched.
         */
        public void stopNoNotification() {
            instance.stop();
            if (currentDisposable != null) {
                currentDisposable.dispose();
            }
        }

        /**
         * Releases the player, cancels any fetch and ends the service.
         */
        public void close() {
            if (instance != null)
                instance.destory();
            if (currentDisposable != null)
                currentDisposable.dispose();
            stopForeground(true);
            stopSelf();
        }

        public void togglePlayBtn() {

        }
    }


}
