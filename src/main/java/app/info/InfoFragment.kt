/*
 * Shows a two-page intro screen. It hides the action bar, saves firstLaunch as false in
 * preferences, fills a ViewFlipper with two inflated pages and sets up the privacy policy texts
 * and the buttons. The Next button and the back handler from onCreate move the same flipper, so
 * back on page two returns to page one, and back on page one leaves the fragment. Continue opens
 * DisableAdFragment with a firstLaunch argument. View lookups go through findCachedView, whose
 * cache onDestroyView empties.
 */
package app.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.billing.ui.DisableAdFragment
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import com.fast.vpn.free.secure.luckyvpn.ui.PrivacyPolicyActivity

class InfoFragment : Fragment(R.layout.info_fragment) {
    /**
     * Maps view ids to views already found in the current view; findCachedView creates it on first
     * use and onDestroyView empties it, so views from a destroyed layout are not handed out again.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parrent = activity as MainActivity
        (parrent.supportActionBar as ActionBar).hide()
        with(requireContext()) {
            // The flag is written as soon as this screen is created, not when the user presses
            // Continue.
            getSharedPreferences("${packageName}_preference", Context.MODE_PRIVATE)
                    .edit().putBoolean("firstLaunch", false).apply()
        }
        // The container is passed only so the pages get layout params, since attachToRoot is
        // false; adding in this order puts page one at index 0 and page two at index 1, which the
        // back handler relies on.
        intArrayOf(R.layout.preload_layout_1, R.layout.preload_layout_2).forEach { layoutId ->
            findCachedView<ViewFlipper>(R.id.preload_flipper).addView(LayoutInflater.from(requireContext())
                    .inflate(layoutId, findCachedView<FrameLayout>(R.id.container), false))
        }
        // Each page has its own policy text, and each gets the same span setup.
        linkPrivacyPolicy(findCachedView(R.id.text_policy_1))
        linkPrivacyPolicy(findCachedView(R.id.text_policy_2))
        findCachedView<Button>(R.id.b_info_next).setOnClickListener {
            findCachedView<ViewFlipper>(R.id.preload_flipper).showNext()
        }
        findCachedView<Button>(R.id.b_info_continue).setOnClickListener {
            val parrent = activity as MainActivity
            // These arguments carry firstLaunch = true to DisableAdFragment; they are separate
            // from the preference written above.
            val bundle: Bundle = Bundle().also {
                it.putBoolean("firstLaunch", true)
            }
            parrent.showFragment(DisableAdFragment().also {
                it.arguments = bundle
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the entries are dropped, so lookups after the view is recreated go to findViewById
        // again.
        viewCache?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parrent = activity as MainActivity
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started and is removed when it is destroyed.
        parrent.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Index 1 is the second page, so back there steps to page one; on any other page
                // the press is passed on to the activity.
                if (findCachedView<ViewFlipper>(R.id.preload_flipper).indexOfChild(
                                findCachedView<ViewFlipper>(R.id.preload_flipper).currentView) == 1) {
                    findCachedView<ViewFlipper>(R.id.preload_flipper).showPrevious()
                } else {
                    // Disabled first, else the dispatcher hands this back press to this callback again.
                    isEnabled = false
                    (activity as MainActivity).onBackPressed()
                }
            }
        })
    }

    /**
     * Finds each id once and caches it. It throws NullPointerException if the fragment has no view
     * or the id is not in it. The cast to T is unchecked, so a wrong type fails as
     * ClassCastException where the caller uses the result.
     */
    fun <T : View> findCachedView(resId: Int): T {
        viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }
        return viewCache?.getOrPut(resId) {
            view?.findViewById<T>(resId) ?: throw NullPointerException()
        } as T
    }

    fun linkPrivacyPolicy(textView: TextView) {
        // The span range is fixed, so info_text_privacy must be at least 43 characters long, or
        // setSpan throws.
        val spannableString = SpannableString(getString(R.string.info_text_privacy))
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // If the fragment is detached when the link is tapped, activity is null and the
                // tap does nothing.
                activity?.let {
                    it.startActivity(Intent(it, PrivacyPolicyActivity::class.java))
                }
            }
        }
        // characters 29 to 43 of the text form the privacy policy link
        spannableString.setSpan(clickableSpan, 29, 43, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // Colours the same range as the clickable span so that the link is visible as such.
        spannableString.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(
                                requireContext(),
                                R.color.textGreenColor
                        )
                ), 29, 43, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        with(textView) {
            setText(spannableString)
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
