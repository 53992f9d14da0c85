/*
 * Shows one CardBundle in a dialog and reports the OK tap to whoever subscribes. newInstance
 * stores the bundle as a Parcelable argument, onCreate reads it back, and onViewCreated binds it
 * to the layout and wires the OK button. A tap emits Unit on a PublishSubject and then dismisses
 * the dialog. Callers must subscribe to getCardBundleSubject before the tap, because a
 * PublishSubject does not replay earlier emissions.
 */
package com.calletia.app.android.presentation.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.calletia.app.android.R
import com.calletia.app.android.data.model.CardBundle
import com.calletia.app.android.databinding.FragmentDialogCardBundleBinding
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CardBundleDialogFragment : DialogFragment() {

    companion object {

        val CLASS_NAME = CardBundleDialogFragment::class.java.simpleName
        private const val KEY_EXTRA_CARD_BUNDLE = "key_extra_card_bundle"
        private val TAG = CardBundleDialogFragment::class.java.simpleName

        fun newInstance(cardBundle: CardBundle): CardBundleDialogFragment {

            val dialogFragment = CardBundleDialogFragment()

            val args = Bundle()
            args.putParcelable(KEY_EXTRA_CARD_BUNDLE, cardBundle)
            dialogFragment.arguments = args

            return dialogFragment
        }
    }

    /**
     * Set in onCreate only when the arguments hold the parcelable, and read in onViewCreated, so
     * the fragment has to be built through newInstance.
     */
    private lateinit var cardBundle: CardBundle
    private lateinit var binding: FragmentDialogCardBundleBinding

    /**
     * Kept private and exposed only as an Observable, so outside code can subscribe but cannot
     * emit.
     */
    private val cardBundleSubject = PublishSubject.create<Unit>()
    val getCardBundleSubject: Observable<Unit> = cardBundleSubject

    override fun onStart() {
        super.onStart()
        // Full width, fixed height of 460 px
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 460)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getParcelable<CardBundle>(KEY_EXTRA_CARD_BUNDLE)?.let {
            cardUPC -> this.cardBundle = cardUPC
        }
    }

}

override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The layout is inflated with attachToRoot false because the dialog attaches the returned
        // root itself. The binding is kept for onViewCreated.
        return DataBindingUtil.inflate<FragmentDialogCardBundleBinding>(inflater, R.layout.fragment_dialog_card_bundle,
        container, false)
        .also { view -> binding = view }.root
        }

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bundle = cardBundle

        // The button is looked up on the inflated view rather than through the binding.
        requireView().findViewById<Button>(R.id.bt_ok)
        .setOnClickListener(ButtonOkClickListener())

        }

private inner class ButtonOkClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        // Subscribers are notified before the dialog closes. The subject is never completed here,
        // so subscriptions stay open after dismissal.
        cardBundleSubject.onNext(Unit)
        dismiss()
    }

}

}
