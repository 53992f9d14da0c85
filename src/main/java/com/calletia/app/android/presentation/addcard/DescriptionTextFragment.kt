/*
 * Fragment that displays one description string in a TextView. newInstance stores the text in the
 * arguments bundle under the "description" key, and onViewCreated reads it back. Without arguments
 * the text is null, which a TextView shows as empty.
 */
package com.calletia.app.android.presentation.addcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.calletia.app.android.R

class DescriptionTextFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_description_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val tvDescription = requireView().findViewById<TextView>(R.id.description_textView)
        // Read after the view exists, so the layout's TextView can be found.
        tvDescription.text = arguments?.getString(DESCRIPTION_TEXT)
    }

    companion object {
        private const val TAG = "DescriptionTextFragment"
        private const val DESCRIPTION_TEXT = "description"

        /**
         * Keeping the text in arguments lets Android restore it when it recreates the fragment.
         */
        fun newInstance(
            description: String
        ): DescriptionTextFragment {
            return DescriptionTextFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        DESCRIPTION_TEXT, description
                    )
                }
            }
        }
    }
}
