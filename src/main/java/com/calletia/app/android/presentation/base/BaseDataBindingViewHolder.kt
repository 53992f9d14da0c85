/*
 * View holder base that takes its root view from a data binding and leaves per-item binding to
 * onBind.
 */
package com.calletia.app.android.presentation.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDataBindingViewHolder<T>(val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
    /**
     * Inflates the layout through DataBindingUtil and passes the binding to the primary
     * constructor.
     */
    constructor(inflater: LayoutInflater, @LayoutRes layoutId: Int, parent: ViewGroup, attachToParent: Boolean)
            : this(DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent))

    abstract fun onBind(t:T)
}
