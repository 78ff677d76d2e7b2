/*
 * Compact word card that shows a word, its UK phonetic and its translation from a WordInfoBean,
 * and plays the word's US audio when the play area is tapped. The constructors all end in init,
 * which inflates the layout and binds the views, so they exist before setKeyWords can fill them.
 * The bean passed in is kept so the click handler reads whatever word was set last.
 */
package com.privetix.lgwietls.word.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.factory.data.word.WordInfoBean;
import com.privetix.lgwietls.R;
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp;

public class WordSentencePopView extends RelativeLayout {

    View rootView;
    private TextView tvWord;
    private TextView tvWordTranslate;
    private TextView tvWordVoice;
    private ImageView ivCollect;
    private LinearLayout llPlay;
    private WordInfoBean keyWords;

    /**
     * Stores the bean for the play button and copies its word, UK phonetic and translation into
     * the text views.
     */
    public void setKeyWords(WordInfoBean keyWords) {
        this.keyWords = keyWords;
        if (tvWord != null) {
            tvWord.setText(keyWords.getWord());
            tvWordVoice.setText(keyWords.getPhonetic_uk());
            tvWordTranslate.setText(keyWords.getTranslate());
        }
    }

    public WordSentencePopView(Context context) {
        this(context, null);
    }

    public WordSentencePopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordSentencePopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout to this view, so rootView is this layout
        // and the lookups below search inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_word_sentence_pop, this);
        tvWord = (TextView) rootView.findViewById(R.id.tvWord);
        tvWordTranslate = (TextView) rootView.findViewById(R.id.tvWordTranslate);
        tvWordVoice = (TextView) rootView.findViewById(R.id.tvWordVoice);
        ivCollect = (ImageView) rootView.findViewById(R.id.ivCollect);
        llPlay = (LinearLayout) rootView.findViewById(R.id.llPlay);
        llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before any word is set do nothing; otherwise the shared player gets the US
                // audio path of the current word.
                if (keyWords != null) {
                    MediaPlayerHelp.getInstance().setPath(keyWords.getUs_audio(), true);
                }
            }
        });
    }
}
