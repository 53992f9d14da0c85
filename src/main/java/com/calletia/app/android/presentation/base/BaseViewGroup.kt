/*
 * Contract for a binding-based screen: its layout resource, view model, binding, optional view
 * model factory and class name.
 */
package com.calletia.app.android.presentation.base

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

interface BaseViewGroup<V : BaseViewModel, B : ViewDataBinding> {

    @get:LayoutRes
    val layoutId: Int
    val viewModel: V
    var binding: B

    var viewModelFactory: ViewModelProvider.Factory?

    var CLASS_NAME: String
}
