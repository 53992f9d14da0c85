/*
 * Stands in for the androidx data-binding runtime library (databinding-adapters), which no
 * registry serves for this build. Written from the callers in this project.
 */
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Text binding for TextView and its subclasses (EditText, buttons).
 */
public class TextViewBindingAdapter {

    /** The watcher each view got from {@link #setTextWatcher}, so a later call can replace it. */
    private static final WeakHashMap<TextView, WeakReference<TextWatcher>> sWatchers =
            new WeakHashMap<>();

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless the view already shows the same characters (null counts as empty).
     * Skipping equal text keeps the caret where it is and stops a watcher that writes the text
     * back to the model from looping.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence current = view.getText();
        // Only the characters are compared, so new spans on the same text are dropped. The library
        // compares Spanned text with equals, so it applies a change of spans alone.
        if (sameContent(text, current)) {
            return;
        }
        view.setText(text);
    }

    private static boolean sameContent(CharSequence a, CharSequence b) {
        int lengthA = a == null ? 0 : a.length();
        int lengthB = b == null ? 0 : b.length();
        if (lengthA != lengthB) {
            return false;
        }
        for (int i = 0; i < lengthA; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Installs one TextWatcher that forwards to the given callbacks, replacing the one an earlier
     * call installed on this view. With all arguments null the earlier watcher is only removed.
     */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
            AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new ForwardingWatcher(before, on, after, textAttrChanged);
        }
        TextWatcher previous;
        synchronized (sWatchers) {
            WeakReference<TextWatcher> ref = watcher == null
                    ? sWatchers.remove(view)
                    : sWatchers.put(view, new WeakReference<>(watcher));
            previous = ref == null ? null : ref.get();
        }
        if (previous != null) {
            view.removeTextChangedListener(previous);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    private static final class ForwardingWatcher implements TextWatcher {
        private final BeforeTextChanged mBefore;
        private final OnTextChanged mOn;
        private final AfterTextChanged mAfter;
        private final InverseBindingListener mTextAttrChanged;

        ForwardingWatcher(BeforeTextChanged before, OnTextChanged on, AfterTextChanged after,
                InverseBindingListener textAttrChanged) {
            mBefore = before;
            mOn = on;
            mAfter = after;
            mTextAttrChanged = textAttrChanged;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (mBefore != null) {
                mBefore.beforeTextChanged(s, start, count, after);
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mOn != null) {
                mOn.onTextChanged(s, start, before, count);
            }
            if (mTextAttrChanged != null) {
                mTextAttrChanged.onChange();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mAfter != null) {
                mAfter.afterTextChanged(s);
            }
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
