/*
 * Shows the order items of one wallet transaction in an alert dialog. newInstance stores the
 * Wallet in the fragment's arguments; onCreateDialog reads it back, takes the digital order's
 * items and hands them to a RecyclerView built in code, whose adapter binds each item to a row
 * through data binding.
 */
package com.calletia.app.android.presentation.wallet.orderitems

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calletia.app.android.BR
import com.calletia.app.android.R
import com.calletia.app.android.data.model.OrderItems
import com.calletia.app.android.data.model.Wallet
import com.calletia.app.android.databinding.RvItemWalletOrderItemBinding

/**
 * Lists the items of the digital order behind a wallet transaction (name, unit price, count,
 * total), one rv_item_wallet_order_item row each. The list is built in code, so the dialog needs no
 * layout of its own.
 */
class OrderItemsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The wallet is read from the arguments, which the fragment restores when it is recreated,
        // so the dialog can rebuild its list after a configuration change.
        val wallet: Wallet? = arguments?.getParcelable(ARG_WALLET)
        // A missing wallet, digital order or item list gives an empty list, so the dialog opens
        // with no rows instead of failing.
        val items: List<OrderItems> = wallet?.digitalOrder?.orderItems.orEmpty()
        val list = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OrderItemsAdapter(items)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.order_items)
            .setView(list)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
    }

    private class OrderItemsAdapter(private val items: List<OrderItems>) :
        RecyclerView.Adapter<OrderItemsAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(RvItemWalletOrderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.setVariable(BR.orderItem, items[position])
            // Applies the new item at once, so a recycled row does not briefly show the previous
            // item's values.
            holder.binding.executePendingBindings()
        }

        class Holder(val binding: RvItemWalletOrderItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        val CLASS_NAME: String = OrderItemsDialog::class.java.simpleName
        private const val ARG_WALLET = "wallet"

        /**
         * Without this factory the arguments stay null, and the dialog shows an empty list.
         */
        fun newInstance(wallet: Wallet): OrderItemsDialog =
            OrderItemsDialog().apply {
                arguments = Bundle().apply { putParcelable(ARG_WALLET, wallet) }
            }
    }
}
