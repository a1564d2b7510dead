/*
 * Shows one row per SecurityGuard, with its gate name above a nested list of that gate's guards.
 * Each bind builds a new SecurityGuardItemAdapter for the nested list and passes it the outer
 * callback and gate name, so a tap in any nested row reaches the single callback given here.
 */
package com.selrivo.user.modules.apartment.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.databinding.SecurityGuardItemBinding
import com.selrivo.user.modules.apartment.entity.SecurityGuard

class SecurityGuardsAdapter(var list: ArrayList<SecurityGuard>, var callBack: SecurityGuardItemAdapter.ISecurityGuardCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reassigned on each onCreateViewHolder; the holders keep their own bindings.
     */
    lateinit var binding: SecurityGuardItemBinding

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = SecurityGuardItemBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        return SecurityGuardItemViewHolder(binding)
    }

    inner class SecurityGuardItemViewHolder(
        val view: SecurityGuardItemBinding
    ): RecyclerView.ViewHolder(view.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){

        (holder as SecurityGuardItemViewHolder).let {
            val guard = list[position]
            it.view.tvNoTimings.setText(guard.gateName)
            val recyclerView =it.view.rvImageTextList

            val guardDetails = guard.guardDetails
            // The guard list is passed directly, not copied, so the nested adapter reads the same
            // list this SecurityGuard holds.
            val adapter =  SecurityGuardItemAdapter(guardDetails, callBack, guard.gateName)

            recyclerView.let { recyclerView ->
                recyclerView.adapter = adapter
                // A row's nested RecyclerView is reused across binds, so without this check
                // another divider would be added each time the row is rebound.
                if (recyclerView.itemDecorationCount == 0)
                    recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context,DividerItemDecoration.VERTICAL),-1)
            }
            // Each bind gives the nested list a new, empty pool, so nested rows aren't shared
            // between gates.
            it.view.rvImageTextList.setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
    }
}
