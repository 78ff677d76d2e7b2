/*
 * Popup that shows one similar word's spelling, phonetic and translation, fetched by the word's
 * text, with a button that plays its US audio. setKeyWords must be called before the popup is
 * shown, because init() immediately requests data for similarWords.getWord(). onCreate binds the
 * views that setUi later fills, and the play button does nothing until the fetched WordInfoBean
 * has been stored.
 */
package com.privetix.lgwietls.word.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.word.WordDetailInfo;
import com.privetix.factory.data.word.WordInfoBean;
import com.privetix.factory.data.word.WordQueryData;
import com.privetix.factory.net.BaseObserver;
import com.privetix.factory.net.WordHttpUtils;
import com.privetix.lgwietls.R;
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupType;

public class ShapeWordDialog extends CenterPopupView {
    private TextView word;
    private TextView phonogram;
    private TextView name;
    private TextView tvEnglish;
    private TextView tvChinese;
    private ImageView cancel;
    private LinearLayout play;
    private WordDetailInfo.SimilarWords similarWords;
    private WordInfoBean data;
    /**
     * Holds the popup returned by the first showPop call, so later calls reuse it with show()
     * instead of building another.
     */
    private BasePopupView show;

    public void showPop() {
        if (show != null) {
            show();
        } else {
            show = new XPopup.Builder(getContext())
                    .autoOpenSoftInput(false)
                    .popupType(PopupType.Bottom)
                    .asCustom(this).show();
        }
    }

    public void setKeyWords(WordDetailInfo.SimilarWords similarWords) {
        this.similarWords = similarWords;
    }

    public ShapeWordDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    public void initView() {
        word = findViewById(R.id.word);
        phonogram = findViewById(R.id.phonogram);
        name = findViewById(R.id.name);
        tvEnglish = findViewById(R.id.tvEnglish);
        tvChinese = findViewById(R.id.tvChinese);
        play = findViewById(R.id.play);
        cancel = findViewById(R.id.cancel);

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // data stays null until the fetch succeeds, so taps before then do nothing.
                if (data != null) {
                    // The US audio plays even when the phonetic on screen is the UK one.
                    MediaPlayerHelp.getInstance().setPath(data.getUs_audio(),true);
                }
            }
        });
    }

    @Override
    protected void init() {
        super.init();
        // The fetch starts here after super.init and reads similarWords, which must already have
        // been set through setKeyWords.
        getData();
    }

    private void getData(){
        WordHttpUtils.Companion.getWordInfo(similarWords.getWord()).subscribe(new BaseObserver<BaseResult<WordQueryData>>(){

            @Override
            protected void onSuccess(BaseResult<WordQueryData> result) {
                   // The callback writes to the views directly and has no attached check, so it
                   // relies on onCreate having already bound them.
                   setUi(result.getData().getWords());
            }
        });
    }

    private void setUi(WordInfoBean data){
        this.data=data;
        word.setText(data.getWord());
        // The UK phonetic is preferred; the US one is shown only when the UK string is null or
        // empty.
        phonogram.setText(!TextUtils.isEmpty(data.getPhonetic_uk())?data.getPhonetic_uk():data.getPhonetic_us());
        name.setText(data.getTranslate());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_word_detail_word_similar_pop;
    }
}
