/*
 * Hosts fragments inside one RelativeLayout, under a toolbar whose Up button acts like Back.
 * replaceFragment and addFragment both skip the transaction when a fragment with the same tag is
 * already added. Both can animate the change and add it to the back stack under that tag.
 * setContentView(View) is overridden to swap the children of hostLayout instead of the window
 * content. For that reason onCreate must assign hostLayout before any such call.
 */
package com.selrivo.user.lib

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.selrivo.user.bah.R

import app.fragments.AccessibilityBackStackListener

import java.util.Objects

open class BasicActivity : AppCompatActivity() {
    lateinit var hostLayout: RelativeLayout
    /**
     * Renames the generated setter for the JVM, since a setter named setContentView(View) would
     * clash with the Activity override below.
     */
    @set:JvmName("assignContentView")
    lateinit var contentView: View

    @Throws(IllegalStateException::class)
    open fun replaceFragment(
        fragment: Fragment, tag: String?,
        animate: Boolean, addToBackStack: Boolean
    ) {
        val fragmentManager = supportFragmentManager

        var fragmentByTag = fragmentManager.findFragmentByTag(tag)
        // isVisible implies isAdded, so in effect any already-added fragment with this tag stops
        // the call, and the new fragment is discarded.
        if (fragmentByTag != null && (
                    (fragmentByTag.isVisible) ||
                    (fragmentByTag.isAdded)
                    )
        ) {
            return
        }
        fragmentByTag = fragment

        val fragmentTransaction = fragmentManager.beginTransaction()

        if (animate) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }

        // Replace removes every fragment currently in hostLayout before adding this one.
        fragmentTransaction.replace(
            R.id.hostLayout,
            fragmentByTag,
            tag
        )

        // The back-stack entry is named by the same tag, so popping it restores the fragments that
        // were replaced.
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        // commit throws IllegalStateException if it runs after the activity's state has been
        // saved, hence the @Throws declaration.
        fragmentTransaction.commit()

    }

    @Throws(IllegalStateException::class)
    open fun addFragment(
        fragment: Fragment, tag: String?,
        animate: Boolean, addToBackStack: Boolean
    ) {
        val fragmentManager = supportFragmentManager

        val fragmentByTag = fragmentManager.findFragmentByTag(tag)
        if (fragmentByTag != null && (
                    (fragmentByTag.isVisible) ||
                            (fragmentByTag.isAdded)
                    )
        ) {
            return
        }

        val fragmentTransaction = fragmentManager.beginTransaction()

        if (animate) {
            fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }

        // Unlike replace, add stacks the fragment on top and leaves the existing fragments in
        // hostLayout attached.
        fragmentTransaction.add(
            R.id.hostLayout,
            fragment,
            tag
        )

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        fragmentTransaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.layout_basic)

        val fragmentManager = supportFragmentManager
        val backStackListener = AccessibilityBackStackListener(fragmentManager)
        fragmentManager.addOnBackStackChangedListener(backStackListener)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // hostLayout must be set here. An earlier call to setContentView(View) would hit the
        // uninitialized lateinit property and throw.
        hostLayout = findViewById<RelativeLayout>(R.id.hostLayout)!!
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if(item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Clears hostLayout first, so it holds only the given view and the toolbar from layout_basic
     * stays outside it.
     */
    override fun setContentView(contentView: View) {
        this.contentView = Objects.requireNonNull(contentView)
        hostLayout.removeAllViews()
        hostLayout.addView(contentView)
    }
}
