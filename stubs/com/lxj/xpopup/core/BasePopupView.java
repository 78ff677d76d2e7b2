// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (the XPopup library is not served).
// The popup is a full-screen overlay added over the current Activity's content
// (android.R.id.content). It inflates getImplLayoutId() into its content box the first time it
// shows (initPopupContent, then onCreate), dims what lies behind when hasShadowBg, and closes on
// dismiss(), on a touch outside the box and on the back key when the builder allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout {

    private static final String TAG = "BasePopupView";

    /** Set by XPopup.Builder.asCustom; a popup shown without a builder uses the defaults. */
    public PopupInfo popupInfo = new PopupInfo();

    private final FrameLayout contentBox;
    private final Paint shadowPaint = new Paint();
    private View implView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentBox = new FrameLayout(context);
        // Touches inside the box that no child takes stop here, so they never count as outside.
        contentBox.setClickable(true);
        addView(contentBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        shadowPaint.setColor(0x7F000000);
        setFocusableInTouchMode(true);
    }

    /** The layout shown inside the popup. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Limits in px; 0 means none beyond the screen. */
    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    /** Fixed sizes in px; 0 means the content decides. */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Put behind the content when the inflated layout has no background of its own. */
    protected Drawable getPopupBackground() {
        return new ColorDrawable(Color.WHITE);
    }

    /** The box that holds the inflated layout. */
    public View getPopupContentView() {
        return contentBox;
    }

    /** The view inflated from getImplLayoutId(), null before the first show. */
    public View getPopupImplView() {
        return implView;
    }

    /** Inflates the layout; runs once, on the first show, before onCreate. */
    protected void initPopupContent() {
        if (implView == null && getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentBox, false);
            contentBox.addView(implView);
            if (implView.getBackground() == null) {
                contentBox.setBackground(getPopupBackground());
            }
        }
    }

    /** Once, after the layout is inflated. */
    protected void onCreate() {
    }

    /** On every show, once the popup is on screen. */
    protected void onShow() {
    }

    /** On every dismiss, after the popup is removed. */
    protected void onDismiss() {
    }

    /** Runs on every show; the first time it builds the content and calls onCreate. */
    protected void init() {
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            XPopupCallback callback = popupInfo.xPopupCallback;
            if (callback != null) {
                callback.onCreated();
            }
        }
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        ViewGroup content = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (content == null) {
            Log.w(TAG, "no Activity content to show the popup in: " + getContext());
            return this;
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        showing = true;
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        init();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow();
        }
        listenForBack(activity);
        requestFocus();
        post(new Runnable() {
            @Override
            public void run() {
                if (!showing) {
                    return;
                }
                onShow();
                if (popupInfo.xPopupCallback != null) {
                    popupInfo.xPopupCallback.onShow();
                }
                if (popupInfo.autoOpenSoftInput) {
                    EditText input = firstEditText(contentBox);
                    if (input != null) {
                        KeyboardUtils.showSoftInput(input);
                    }
                }
            }
        });
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        stopListeningForBack();
        KeyboardUtils.hideSoftInput(this);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
    }

    public void toggle() {
        if (showing) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return showing;
    }

    // ---- placement, overridden by the popup kinds ----

    protected boolean popupFillsWidth() {
        return false;
    }

    protected boolean popupFillsHeight() {
        return false;
    }

    /** Top-left corner of the content box inside this overlay; centred by default. */
    protected Point popupOrigin(int width, int height, int contentWidth, int contentHeight) {
        return new Point((width - contentWidth) / 2, (height - contentHeight) / 2);
    }

    /** Where the dimmed area starts, from the top of the overlay. */
    protected int shadowTop() {
        return 0;
    }

    /** The builder's atView in this overlay's coordinates, or null without one. */
    protected Rect anchorRect() {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return null;
        }
        int[] at = new int[2];
        int[] me = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(me);
        int left = at[0] - me[0];
        int top = at[1] - me[1];
        return new Rect(left, top, left + anchor.getWidth(), top + anchor.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int maxWidth = getMaxWidth() > 0 ? Math.min(getMaxWidth(), width) : width;
        int maxHeightSet = popupInfo.maxHeight > 0 ? popupInfo.maxHeight : getMaxHeight();
        int maxHeight = maxHeightSet > 0 ? Math.min(maxHeightSet, height) : height;
        int widthSpec;
        if (getPopupWidth() > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(Math.min(getPopupWidth(), width), MeasureSpec.EXACTLY);
        } else if (popupFillsWidth()) {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }
        int heightSpec;
        if (getPopupHeight() > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(Math.min(getPopupHeight(), height), MeasureSpec.EXACTLY);
        } else if (popupFillsHeight()) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        contentBox.measure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int contentWidth = contentBox.getMeasuredWidth();
        int contentHeight = contentBox.getMeasuredHeight();
        Point origin = popupOrigin(right - left, bottom - top, contentWidth, contentHeight);
        contentBox.layout(origin.x, origin.y, origin.x + contentWidth, origin.y + contentHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.drawRect(0, shadowTop(), getWidth(), getHeight(), shadowPaint);
        }
        super.dispatchDraw(canvas);
    }

    // ---- touches outside and the back key ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            Rect box = new Rect(contentBox.getLeft(), contentBox.getTop(), contentBox.getRight(), contentBox.getBottom());
            if (!box.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        // The overlay is modal: nothing behind it gets the touch.
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                onBackKey();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackKey() {
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onBackPressed();
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    /** Activity.onBackPressed reaches the popup through the activity's back dispatcher. */
    private void listenForBack(Activity activity) {
        stopListeningForBack();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    private void stopListeningForBack() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Taken away with its Activity rather than dismissed.
        if (showing) {
            showing = false;
            stopListeningForBack();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
