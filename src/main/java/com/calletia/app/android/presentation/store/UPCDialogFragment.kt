/*
 * Shows a looked-up UPC in a full-width dialog and reports whether the user accepted it. The UPC
 * travels as a Parcelable argument from newInstance, is read back in onCreate and bound to the
 * layout in onViewCreated. Accept emits true on a PublishSubject exposed as getUPCSubject and then
 * dismisses, while Cancel dismisses without emitting anything.
 */
package com.calletia.app.android.presentation.store

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.calletia.app.android.R
import com.calletia.app.android.data.model.UPC
import com.calletia.app.android.databinding.FragmentDialogUpcBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class UPCDialogFragment : DialogFragment() {

    companion object {
        val CLASS_NAME = UPCDialogFragment::class.java.simpleName

        private const val KEY_EXTRA_UPC = "key_extra_upc"

        private val TAG: String = UPCDialogFragment::class.java.simpleName

        /**
         * This is the only route that fills upc. A fragment built without this argument leaves the
         * lateinit field unset, and onViewCreated then throws when it reads it.
         */
        fun newInstance(upc: UPC): UPCDialogFragment {
            return UPCDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_EXTRA_UPC, upc)
                }
            }
        }
    }

    private lateinit var upc: UPC

    private lateinit var binding: FragmentDialogUpcBinding

    private val upcAcceptSubject: PublishSubject<Boolean> = PublishSubject.create()
    val getUPCSubject: Observable<Boolean>
        get() = upcAcceptSubject

    /**
     * Stretches the dialog window to full screen width while its height follows the content. The
     * safe calls skip this when no dialog or window is present.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getParcelable<Parcelable>(KEY_EXTRA_UPC)?.also {
            if (it is UPC)
                upc = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_upc, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.upc = upc

        requireView().findViewById<Button>(R.id.bt_accept).setOnClickListener(AcceptClickListener())

        requireView().findViewById<Button>(R.id.bt_cancel).setOnClickListener(CancelClickListener())

    }


    /**
     * Only true is ever sent on the subject. Cancelling sends nothing, so subscribers cannot tell
     * a cancel apart from no answer.
     */
    private inner class AcceptClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            upcAcceptSubject.onNext(true)
            dismiss()
        }
    }

    private inner class CancelClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            dismiss()
        }

    }

}
