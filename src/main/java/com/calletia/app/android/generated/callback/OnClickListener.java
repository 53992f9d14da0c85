package com.calletia.app.android.generated.callback;

/**
 * Click listener that a binding creates once per clickable expression. It forwards every click
 * to the binding together with the source id it was built with, so one listener method in the
 * binding can tell the expressions apart.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * Held for the listener's lifetime, so the binding stays reachable from the view it listens
     * to.
     */
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The id is fixed at construction; the binding uses it to tell which expression was
        // clicked.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }

    /**
     * Implemented by bindings that own OnClickListener instances.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
