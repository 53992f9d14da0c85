/*
 * Shows a list of Description entries in an alert dialog whose one OK button dismisses it. The
 * list is built as a RecyclerView in code. newInstance stores the list in the fragment arguments,
 * and onCreateDialog reads it back from there each time the dialog is built.
 */
package com.calletia.app.android.presentation.addcard.descriptions

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.R
import com.calletia.app.android.data.model.Description
import com.calletia.app.android.presentation.addcard.DescriptionsAdapter

/**
 * Shows a product's description sections (title that expands to its text), from the JSON
 * description of the product. The list is built in code, so no layout is needed.
 */
class DescriptionDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val descriptions: List<Description> =
            arguments?.getParcelableArrayList<Description>(ARG_DESCRIPTIONS).orEmpty()
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DescriptionsAdapter(descriptions)
            // This converts 8 dp to whole pixels and truncates the result: at a density of 2.75
            // that is 22.0, so 22 px.
            val padding = (resources.displayMetrics.density * PADDING_DP).toInt()
            setPadding(padding, padding, padding, 0)
        }
        return AlertDialog.Builder(requireContext())
            .setView(list)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    companion object {
        private const val ARG_DESCRIPTIONS = "descriptions"
        private const val PADDING_DP = 8

        fun newInstance(descriptions: ArrayList<Description>): DescriptionDialog =
            DescriptionDialog().apply {
                arguments = Bundle().apply { putParcelableArrayList(ARG_DESCRIPTIONS, descriptions) }
            }
    }
}
