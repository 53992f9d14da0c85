/*
 * Shows a full-screen dialog that runs one PIN operation, chosen by the PinAction in its
 * arguments, and hands the checks to PinCodeViewModel. newInstance stores the action in the
 * arguments. onCreate reads it back, along with the stored PIN. onViewCreated builds the view
 * model, binds it, observes its LiveData and then shows the input section for the action. A
 * completed action is emitted through pinCodeSubject and the dialog closes, so callers must
 * subscribe to that stream to get the result.
 */
package com.calletia.app.android.presentation.pincode

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentDialogPinCodeBinding
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.hideKeyboard
import com.calletia.app.android.util.extensions.showKeyboard
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlin.Pair

class PinCodeDialog : DialogFragment() {

    companion object {

        /**
         * newInstance writes the action under this key and onCreate reads it, so both must use
         * this same constant.
         */
        private const val EXTRA_KEY_PIN_CODE_ACTION = "extra_key_pin_code_action"

        /**
         * Putting the action in the arguments bundle keeps it across fragment recreation, which a
         * constructor parameter would not.
         */
        fun newInstance(action: PinAction): PinCodeDialog {
            return PinCodeDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_KEY_PIN_CODE_ACTION, action)
                }
            }
        }

        val CLASS_NAME: String = PinCodeDialog::class.java.simpleName
    }

    private lateinit var binding: FragmentDialogPinCodeBinding
    private lateinit var viewModel: PinCodeViewModel

    /**
     * As a PublishSubject, it gives a subscriber only the items emitted after it subscribes, so
     * callers should subscribe right after creating the dialog.
     */
    private val _pinCodeSubject = PublishSubject.create<Pair<Boolean, String>>()
    val pinCodeSubject: Observable<Pair<Boolean, String>> get() = _pinCodeSubject

    /**
     * Read from user preferences under "pin_code" in onCreate.
     */
    lateinit var pinCode: String
    /**
     * Assigned only from the arguments, so a dialog not built through newInstance leaves it unset
     * when onViewCreated reads it.
     */
    private lateinit var pinAction: PinAction

    /**
     * Lazy, so the context is looked up on first use rather than at construction.
     */
    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(context?.appPref()?.userPreference)
    }

    var navigatorController: NavigatorController? = null

    override fun onStart() {
        super.onStart()
        //Adjust Size
        dialog?.window?.run {
            // Keeps the soft keyboard open while the dialog is shown and stretches the window to
            // the full width.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            pinAction = getSerializable(EXTRA_KEY_PIN_CODE_ACTION) as PinAction
        }
        pinCode = activity?.appPref()?.userPreference?.getValue("pin_code", "") as String
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_pin_code, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = PinCodeViewModel(
            activity?.appPref()?.eventPreference, activity?.appPref()?.userPreference, repository
        )

        // Hands the action to the view model before the layout is bound to it.
        viewModel.actionType.value = pinAction

        // Setting the lifecycle owner lets LiveData used in the layout expressions refresh the
        // views.
        binding.lifecycleOwner = this
        binding.viewmodel = viewModel

        // intMessage carries a string resource id, resolved here with getString, while stMessage
        // carries ready text.
        viewModel.intMessage.observe(viewLifecycleOwner, Observer {
            Toast.makeText(activity, getString(it), Toast.LENGTH_SHORT).show()
        })

        viewModel.stMessage.observe(viewLifecycleOwner, Observer {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        })

        // The view model can switch the dialog into new-PIN entry at runtime. A false value only
        // hides that section and leaves the other sections as they are.
        viewModel.setNewPin.observe(viewLifecycleOwner, Observer {
            if (it) {
                newPinMode()
            } else {
                binding.layoutNewPin.visibility = View.GONE
            }
        })

        // Only pairs whose first value is true are forwarded, so a false result leaves the dialog
        // open. The keyboard is closed before dismiss, while the view still exists.
        viewModel.actionCompleted.observe(viewLifecycleOwner, Observer {
            if (it.first) {
                _pinCodeSubject.onNext(it)
                closeKeyboard()
                dismiss()
            }
        })

        binding.etOldPin.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit and verifies only when the length is exactly four. For
                // example, typing "1234" calls verifyPin("1234"), while a fifth character does not
                // trigger another check.
                if (s != null && s.length == 4) {
                    viewModel.verifyPin(s.toString())
                }
            }
        })

        // SET is the only value left for the else branch, so it opens straight in new-PIN mode and
        // does not change the title.
        when (pinAction) {
            PinAction.MODIFY -> {
                binding.tvTitle.text = getString(R.string.change_pin_code)
                verifyMode()
            }
            PinAction.REMOVE -> {
                binding.tvTitle.text = getString(R.string.remove_pin_code)
                verifyMode()
            }
            PinAction.VERIFY -> {
                binding.tvTitle.text = getString(R.string.verify_pin_code)
                verifyMode()
            }
            PinAction.EMAIL -> {
                binding.tvTitle.text = getString(R.string.email_verification)
                verifyEmailMode()
            }
            else -> newPinMode()
        }
    }

    /**
     * Each mode method hides the other two sections, then focuses its own field and shows the
     * keyboard, so only one input is visible at a time.
     */
    private fun verifyMode() {
        binding.layoutNewPin.visibility = View.GONE
        binding.layoutVerifyEmail.visibility = View.GONE
        binding.textInputLayoutOldpin.visibility = View.VISIBLE
        binding.etOldPin.requestFocus()
        binding.etOldPin.showKeyboard()
    }

    private fun newPinMode() {
        binding.textInputLayoutOldpin.visibility = View.GONE
        binding.layoutVerifyEmail.visibility = View.GONE
        binding.layoutNewPin.visibility = View.VISIBLE
        binding.etNewPin.requestFocus()
        binding.etNewPin.showKeyboard()
    }

    private fun verifyEmailMode() {
        binding.layoutNewPin.visibility = View.GONE
        binding.textInputLayoutOldpin.visibility = View.GONE
        binding.layoutVerifyEmail.visibility = View.VISIBLE
        binding.etEmail.requestFocus()
        binding.etEmail.showKeyboard()
    }

    /**
     * Hides the keyboard through the root view, so it does not depend on which field has focus.
     */
    private fun closeKeyboard() {
        binding.root.hideKeyboard()
    }
}
