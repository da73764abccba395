/*
 * A menu screen that sets the host activity's action bar to a back-arrow style and wires four
 * icons: rate (store page), share (text chooser), speed (a toast) and disable ads (the ad-removal
 * screen). Each tap logs an event first. Subscription state decides whether the disable-ads icon
 * and the toolbar block-ad item are active. The code casts the host to MainActivity throughout and
 * needs eventHelper set in onActivityCreated before any tap or menu selection.
 */
package app.menu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import app.util.ToastHolder
import app.helpers.EventHelper
import app.billing.InterstitialManager
import app.billing.SubscriptionManager
import app.billing.ui.DisableAdFragment
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity

class MenuFragment : Fragment(R.layout.menu_fragment) {

    /**
     * Assigned only when context is non-null; every click listener and onOptionsItemSelected read
     * it, so using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var eventHelper: EventHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let {
            eventHelper = EventHelper(it)
        }
        // The casts fail if the host is not MainActivity or it has no support action bar.
        val toolbar = (activity as MainActivity).supportActionBar as ActionBar
        toolbar.title = "Back"
        toolbar.setDisplayHomeAsUpEnabled(true)
        toolbar.setHomeAsUpIndicator(R.drawable.ic_back)

        requireView().findViewById<ImageView>(R.id.ivrate).setOnClickListener {
            eventHelper.logEvent("menu", "Tap icon", "Tap_rate_menu")
            // The market scheme opens the store app. If no app handles it, the catch retries with
            // the web URL for the same package.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + (activity as MainActivity).packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            try {
                startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + (activity as MainActivity).packageName)))
            }
        }

        requireView().findViewById<ImageView>(R.id.ivshare).setOnClickListener {
            eventHelper.logEvent("menu", "Tap icon", "tap_share_menu")
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            // trimIndent drops the blank first and last lines and the indentation, leaving the app
            // name between blank lines so the appended link starts on its own line.
            val content = """
                
                ${resources.getString(R.string.app_name)}
                
                
                """.trimIndent()
            share.putExtra(Intent.EXTRA_TEXT, content + "https://play.google.com/store/apps/details?id=" + (activity as MainActivity).packageName)

            startActivity(Intent.createChooser(share, "choose one"))
        }

        requireView().findViewById<ImageView>(R.id.ivspeed).setOnClickListener {
            eventHelper.logEvent("menu", "Tap icon", "Tap_speed_menu")
            val context = requireContext()
            val message = getString(R.string.coming_soon)
            // Replace any toast that is still showing
            ToastHolder.currentToast?.cancel()
            // Stored in the shared holder so the next tap can cancel this toast before showing a
            // new one.
            ToastHolder.currentToast = Toast.makeText(context, message, Toast.LENGTH_LONG)
            ToastHolder.currentToast!!.show()
        }
        // Reads the stored flag directly; when it is true the icon is disabled and shows the
        // ad-disabled image instead of getting a listener.
        if (!SubscriptionManager.preferencesHelper.preferences.getBoolean("has_subscription", false)) {
            requireView().findViewById<ImageView>(R.id.ivdisablead).setOnClickListener {
                eventHelper.logEvent("menu", "Tap icon", "Tap_disableads_menu")
                (activity as MainActivity).showFragmentWithBackStack(DisableAdFragment())
            }
        } else {
            requireView().findViewById<ImageView>(R.id.ivdisablead).apply {
                isEnabled = false
                setImageResource(R.drawable.ic_ad_is_disabled)
            }

        }

        // Runs on every onActivityCreated.
        InterstitialManager.instance.showInterstitialOnce()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        // The globe action from the shared menu resource is hidden on this screen.
        menu.findItem(R.id.action_glob).isVisible = false
        val blockAdItem = menu.findItem(R.id.action_block_ad)
        // Unlike the icon above, this uses hasSubscription() rather than the stored preference
        // flag.
        if (!SubscriptionManager.instance.hasSubscription()) {
            blockAdItem.setIcon(R.drawable.ic_ad)
            blockAdItem.isVisible = true
        } else {
            blockAdItem.isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the block-ad item is consumed; returning false lets other items, such as home-up,
        // fall through to default handling.
        return when (item.itemId) {
            R.id.action_block_ad -> {
                eventHelper.logEvent("menu", "Tap button", "Tap_noads")
                (activity as MainActivity).showFragmentWithBackStack(DisableAdFragment())
                true
            }
            else -> false
        }
    }
}
