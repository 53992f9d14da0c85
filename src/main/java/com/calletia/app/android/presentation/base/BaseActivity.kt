/*
 * Base for activities that inflate a data-binding layout and get a view model typed by the
 * subclass's first generic argument. onCreate sets the content view from layoutId and makes the
 * activity the binding's lifecycle owner. The view model is built lazily on first access through
 * ViewModelProviders, with viewModelFactory if one is set. Back presses go first to the listener
 * held in backCallback, which is cleared in onDestroy.
 */
package com.calletia.app.android.presentation.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<V : BaseViewModel, B : ViewDataBinding> : AppCompatActivity(),
    BaseViewGroup<V, B>, LifecycleOwner {

    override lateinit var binding: B
    override var viewModelFactory: ViewModelProvider.Factory? = null
    val backCallback = MutableLiveData<OnBackPressedListener?>()

    override val viewModel: V by lazy {
        // Reads the first type argument of the direct superclass, so the concrete activity must
        // extend BaseActivity directly with concrete types, as in class X :
        // BaseActivity<XViewModel, XBinding>.
        val persistentClass : Class<V> = (javaClass
            .genericSuperclass as ParameterizedType)
            .actualTypeArguments[0] as Class<V>
        ViewModelProviders.of(this, viewModelFactory).get(persistentClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
    }

    override fun onBackPressed() {
        // No listener, or a listener returning false, gives the default back behaviour; true means
        // the listener consumed the press.
        if (backCallback.value==null) super.onBackPressed() else if(backCallback.value?.onBackPressed(this)!!) {} else super.onBackPressed()
    }

    override fun onDestroy() {
        // Drops the listener so it is not kept past this activity's destruction.
        if (backCallback.value!=null) backCallback.value=null
        super.onDestroy()
    }
}
