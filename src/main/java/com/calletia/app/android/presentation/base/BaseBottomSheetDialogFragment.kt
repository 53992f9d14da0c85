/*
 * Base bottom sheet that inflates a data-binding layout, resolves its view model from the
 * subclass's first type argument, and shows toolbar, snackbar and dialog output. The view is
 * inflated in onCreateView, the toolbar is wired in onViewCreated, and view model LiveData is
 * observed from onActivityCreated. Each observer is tied to the view lifecycle. The shared back
 * callback holder is cleared on destroy.
 */
package com.calletia.app.android.presentation.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.calletia.app.android.util.showSnackbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.reflect.ParameterizedType

abstract class BaseBottomSheetDialogFragment<V : BaseViewModel, B : ViewDataBinding> :
    BottomSheetDialogFragment(),
    BaseViewGroup<V, B>,
    ToolbarManager,
    ProgressBarManager {
    /**
     * Must be set before viewModel is first read, because the lazy value keeps whatever factory
     * was present then; null lets ViewModelProviders use its default factory.
     */
    override var viewModelFactory: ViewModelProvider.Factory? = null

    override lateinit var binding: B

    // The view model class is taken from the subclass's first generic type argument.
    override val viewModel: V by lazy {
        // The cast only works when the concrete class extends this class directly with real type
        // arguments; an intermediate generic subclass makes actualTypeArguments[0] a type
        // variable, and the Class cast fails.
        ViewModelProviders.of(this, viewModelFactory).get(
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<V>
        )
    }

    /**
     * A holder that may be shared with other screens; only its value is cleared in onDestroy, not
     * the reference.
     */
    private var backCallback: MutableLiveData<OnBackPressedListener>? = null

    fun getBackCallback(): MutableLiveData<OnBackPressedListener>? {
        return backCallback
    }

    fun setBackCallback(backCallback: MutableLiveData<OnBackPressedListener>?) {
        this.backCallback = backCallback
    }

    abstract var title: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Lets LiveData-backed binding expressions update while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity cast throws if the host is not an AppCompatActivity.
        if (toolbar != null) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            toolbar?.title = title
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // first is the hasSubmit flag and second is the text; an empty text is ignored, so no
        // empty snackbar appears.
        viewModel.snackBarStringMessage.observe(viewLifecycleOwner, Observer {
            if (it.second.isEmpty()) return@Observer
            val rootView = activity?.findViewById<View>(android.R.id.content)
            val view = (rootView as? ViewGroup)?.getChildAt(0)
            view.showSnackbar(it.second,
                hasSubmit = it.first)
        })

        viewModel.snackBarIntMessage.observe(viewLifecycleOwner, Observer {
            val rootView = activity?.findViewById<View>(android.R.id.content)
            val view = (rootView as? ViewGroup)?.getChildAt(0)
            // Here second is a string resource id, resolved through getString before showing.
            val message = getString(it.second)
            view.showSnackbar(message,
                hasSubmit = it.first)
        })

        viewModel.showMessageDialog.observe(viewLifecycleOwner, Observer {
            // No dialog is shown once the fragment is detached and context is null.
            context?.let { it1 ->
                val dialog = AlertDialog.Builder(it1)
                    .setTitle(it.first)
                    .setMessage(it.second)
                    .setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                    .create()
                dialog.setIconAttribute(android.R.attr.alertDialogIcon)
                // Buttons exist only after the dialog is shown, so recoloring happens in the show
                // listener.
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#00ff00"))
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor("#00000000"))
                }
                dialog.show()
            }
        })

        // Same dialog as above, driven by the resource-based LiveData.
        viewModel.showResourceDialog.observe(viewLifecycleOwner, Observer {
            context?.let { it1 ->
                val dialog = AlertDialog.Builder(it1)
                    .setTitle(it.first)
                    .setMessage(it.second)
                    .setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
                    .create()
                dialog.setIconAttribute(android.R.attr.alertDialogIcon)
                dialog.setOnShowListener {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#00ff00"))
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor("#00000000"))
                }
                dialog.show()
            }
        })
    }

    override fun onDestroy() {
        // Clearing the value keeps the holder from holding a listener from this fragment after it
        // is gone.
        if (backCallback != null && backCallback?.value != null) {
            backCallback?.value = null
        }
        super.onDestroy()
    }
}
