/*
 * Attached popup of word-study settings: auto play, US or UK voice, showing translations and
 * keyboard sound, plus a row that opens the font size screen. onCreate binds the switches and
 * forwards each change to an optional OnWordSettingListener. init loads the saved values from
 * IdentSPUtil into the switches. onDismiss writes the switch states back, so the popup holds the
 * settings only while it is open. The voice setting is stored as VOICE_US or VOICE_UK, and the
 * scVoice switch stands for US when checked.
 */
package com.privetix.lgwietls.word.pop;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.privetix.factory.sp.IdentSPUtil;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.word.content.FontSizeSettingActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;

public class WordSettingPop extends AttachPopupView {


    /**
     * Holds the XPopup wrapper made on the first showPop, so later calls reuse it instead of
     * building a new popup.
     */
    private BasePopupView basePopupView;

    /**
     * Voice codes used both for IdentSPUtil storage and for onVoice; only these two values are
     * produced here.
     */
    public static final int VOICE_US = 1;
    public static final int VOICE_UK = 2;

    public WordSettingPop(Context context) {
        super(context);
    }

    private SwitchCompat scAutoPlay, scVoice, scTranslate, scKeybordVoice;
    private TextView tvVoiceType;

    /**
     * On the first call it builds an attach-style popup anchored to view, with no shadow, closing
     * on an outside touch and keeping the soft keyboard closed; later calls take the show branch.
     */
    public void showPop(View view) {
        if (basePopupView != null) {
            show();
        } else {
            basePopupView = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .dismissOnTouchOutside(true)
                    .popupType(PopupType.AttachView)
                    .atView(view)
                    .hasShadowBg(false)
                    .asCustom(this)
                    .show();
        }
    }

    private boolean isHideMark = false;
    private LinearLayout llMoreSwitch;

    @Override
    protected void onCreate() {
        super.onCreate();
        tvVoiceType = (TextView) findViewById(R.id.tvVoiceType);
        scAutoPlay = (SwitchCompat) findViewById(R.id.scAutoPlay);
        scVoice = (SwitchCompat) findViewById(R.id.scVoice);
        scTranslate = (SwitchCompat) findViewById(R.id.scTranslate);
        scKeybordVoice = (SwitchCompat) findViewById(R.id.scKeybordVoice);
        llMoreSwitch = (LinearLayout) findViewById(R.id.llMoreSwitch);
        // Each listener skips the callback when no listener is set, but the switch change itself
        // is still saved on dismiss.
        scAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onWordSettingListener != null) {
                    onWordSettingListener.onAutoPlay(isChecked);
                }
            }
        });
        scVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onWordSettingListener != null) {
                    // The switch state is mapped to a voice code: checked gives VOICE_US,
                    // unchecked gives VOICE_UK.
                    onWordSettingListener.onVoice(scVoice.isChecked() ? VOICE_US : VOICE_UK);
                }
                // Keeps the label next to the voice switch in step with the switch on every
                // change.
                setVoiceText();
            }
        });

        scTranslate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onWordSettingListener != null) {
                    onWordSettingListener.onTranslate(isChecked);
                }
            }
        });
        scKeybordVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (onWordSettingListener != null) {
                    onWordSettingListener.onWordKeyboardVoice(isChecked);
                }
            }
        });
        llMoreSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FontSizeSettingActivity.Companion.show(getContext());
            }
        });
    }

    /**
     * Reads the switches bound in onCreate, so onCreate must have run first. Because the listeners
     * are already attached, setChecked here notifies the listener whenever a saved value differs
     * from the switch's current state.
     */
    @Override
    protected void init() {
        super.init();
        scAutoPlay.setChecked(IdentSPUtil.INSTANCE.getWordIsAutoPlay());
        scKeybordVoice.setChecked(IdentSPUtil.INSTANCE.getWordKeybordVoice());
        // The switch is checked only when the saved voice equals VOICE_US; any other stored value
        // shows as UK.
        scVoice.setChecked(IdentSPUtil.INSTANCE.getWordVoice() == VOICE_US);
        scTranslate.setChecked(IdentSPUtil.INSTANCE.getWordIsShowTranlate());
        setVoiceText();
    }

    private void setVoiceText() {
        // Shows one of two labels depending on scVoice, matching the US-when-checked mapping.
        tvVoiceType.setText(scVoice.isChecked() ? "（美音）" : "（英音）");
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pop_word_more;
    }

    public interface OnWordSettingListener {
        void onAutoPlay(boolean isAutoPlay);

        void onVoice(int voiceType);

        void onMark();

        void onTranslate(boolean isTranslate);

        void onWordKeyboardVoice(boolean isKeyboardVoice);
    }

    private OnWordSettingListener onWordSettingListener;

    public void setOnWordSettingListener(OnWordSettingListener onWordSettingListener) {
        this.onWordSettingListener = onWordSettingListener;
    }


    /**
     * Persists every switch on each dismiss, including ones the user did not touch.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("点击", "消失");
        IdentSPUtil.INSTANCE.setWordIsAutoPlay(scAutoPlay.isChecked());
        // Stored with the same mapping that init reads back: checked is VOICE_US, anything else
        // VOICE_UK.
        IdentSPUtil.INSTANCE.setWordVoiceType(scVoice.isChecked() ? VOICE_US : VOICE_UK);
        IdentSPUtil.INSTANCE.setWordKeybordVoice(scKeybordVoice.isChecked());
        IdentSPUtil.INSTANCE.setWordIsShowTranlate(scTranslate.isChecked());
    }
}
