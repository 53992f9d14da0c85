/*
 * Base fragment that inflates a data-binding layout, finds its view model from the subclass's
 * first type argument, and shows the view model's snackbar and dialog events. onCreateView sets up
 * binding, onViewCreated installs the toolbar if there is one, and onActivityCreated starts
 * observing. viewModelFactory must be set before viewModel is first read, because the lazy lookup
 * reads it only once. onDestroy clears the listener held in backCallback.
 */
package com.calletia.app.android.presentation.base

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.calletia.app.android.util.showSnackbar
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<V : BaseViewModel, B : ViewDataBinding> : Fragment(), BaseViewGroup<V, B>, ToolbarManager,
    ProgressBarManager {
    override var viewModelFactory: ViewModelProvider.Factory? = null

    var backCallback: MutableLiveData<OnBackPressedListener>? = null

    override lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // This lets LiveData expressions in the layout update while the fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (toolbar != null) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            toolbar?.setTitle(title)
        }
    }

    // The view model class is taken from the first type argument of the concrete subclass
    override val viewModel: V by lazy {
        // This needs the concrete class to extend BaseFragment directly, so genericSuperclass is
        // parameterized. For example, FooFragment : BaseFragment<FooViewModel, FooBinding> yields
        // FooViewModel.
        val viewModelType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        ViewModelProviders.of(this, viewModelFactory)[viewModelType as Class<V>]
    }

    abstract var title: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, not when the
        // fragment is.
        viewModel.snackBarStringMessage.observe(viewLifecycleOwner, Observer {
            // A pair with an empty message is ignored and shows no snackbar.
            if (it.second.isEmpty())
                return@Observer
            binding.root.showSnackbar(it.second, hasSubmit = it.first)
        })

        viewModel.snackBarIntMessage.observe(viewLifecycleOwner, Observer {
            // The Int is a string resource id, resolved here before showing.
            binding.root.showSnackbar(getString(it.second), hasSubmit = it.first)
        })

        viewModel.showMessageDialog.observe(viewLifecycleOwner, Observer {
            // If the fragment is detached, context is null and the dialog is skipped. The pair's
            // first value is the title resource and the second is the message text.
            context?.let { context ->
                val dialog: AlertDialog = AlertDialog.Builder(context)
                    .setTitle(it.first)
                    .setMessage(it.second)
                    .setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.cancel()
                    }
                    .create()

                dialog.setIconAttribute(android.R.attr.alertDialogIcon)

                // The buttons are styled in the show listener, once the dialog has created them.
                dialog.setOnShowListener {

                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#00ff00"))
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor("#00000000"))
                }

                dialog.show()
            }
        })


        viewModel.showResourceDialog.observe(viewLifecycleOwner, Observer {
            // Unlike showMessageDialog, both the title and the message arrive as resource ids.
            context?.let { context ->
                val dialog: AlertDialog = AlertDialog.Builder(context)
                    .setTitle(it.first)
                    .setMessage(it.second)
                    .setPositiveButton("OK") { dialogInterface: DialogInterface, i: Int ->
                        dialogInterface.cancel()
                    }
                    .create()

                dialog.setIconAttribute(android.R.attr.alertDialogIcon)

                dialog.setOnShowListener {

                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#00ff00"))
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor("#00000000"))
                }

                dialog.show()
            }
        })
    }

    override fun onDestroy() {
        // Setting the value to null releases the listener so it does not outlive this fragment.
        if (backCallback?.value != null) {
            backCallback?.value = null
        }
        super.onDestroy()
    }

}
