/*
 * Drives a VPN home screen: it shows the connection state on a connect button, a status button, an
 * animation and the options menu, starts or stops a session when the connect group is tapped, and
 * reports errors in a snackbar. onActivityCreated wires the click listeners, restores the stored
 * current and selected country, adds the fragment to r6.c().d and signs in anonymously;
 * onDestroyView removes it again. Most paths end in refreshState, which caches the t2 value it
 * receives in vpnState and redraws the views. The connectPending and connectRequested flags carry
 * a user's connect tap across the asynchronous stop, sign-in and connect calls.
 */
package app.home.ui

import a.c.f.b0
import a.c.f.b4
import a.c.f.f0
import a.c.f.f2
import a.c.f.g0
import a.c.f.k6
import a.c.f.r6
import a.c.f.u3
import a.c.i.m.a_2
import a.c.i.m.b_2
import a.c.i.m.e_2
import a.c.i.m.h_2
import a.c.i.o.n
import a.c.i.x.t2
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.billing.ui.DisableAdFragment
import app.core.ConnectHandler
import app.billing.SubscriptionManager
import app.helpers.EventHelper
import app.preferences.PreferencesHelper
import app.menu.MenuFragment
import app.servers.ServersFragment
import com.airbnb.lottie.LottieAnimationView
import com.anchorfree.sdk.SessionConfig
import com.anchorfree.sdk.exceptions.PartnerApiException
import com.bumptech.glide.Glide
import com.fast.vpn.free.secure.luckyvpn.R
import com.fast.vpn.free.secure.luckyvpn.ui.MainActivity
import com.google.android.material.snackbar.Snackbar
import java.util.Locale

/**
 * Implements e_2 and h_2 through r0, s0 and A; each of these calls refreshState, and s0 also shows
 * the error.
 */
class HomeFragment : Fragment(R.layout.main_fragment), e_2, h_2 {
    companion object {
        /**
         * Used as the ClickListener type: initialIndex (0) opens the server list and initialIndex
         * + 1 (1) opens the menu.
         */
        val initialIndex = 0
    }
    /**
     * Last t2 value stored by refreshState. It is null until the first callback, and
     * updateAnimation changes nothing while it is null.
     */
    var vpnState: t2? = null
    /**
     * Read once in onActivityCreated. onCreateOptionsMenu shows the block-ad item only while this
     * is false.
     */
    var hasSubscription: Boolean = false
    lateinit var actionBar: ActionBar
    lateinit var preferencesHelper: PreferencesHelper
    lateinit var eventHelper: EventHelper
    /**
     * Assigned in onCreateOptionsMenu; as a lateinit property, reading it earlier throws.
     */
    lateinit var menu: Menu
    /**
     * Set by connect() and by a connect tap, and cleared when disconnect completes.
     * loginAnonymously checks it after sign-in to resume a connect tapped before sign-in finished.
     */
    var connectPending: Boolean = false
    /**
     * Set when the user taps connect while not connected. refreshState consumes it once, at
     * CONNECTING_VPN, to call ConnectHandler.onUserConnect.
     */
    var connectRequested: Boolean = false
    /**
     * Country code used both as the session location in connect() and as the lowercased name of
     * the menu's flag drawable. An empty string means none, and the flag item is then hidden.
     */
    @JvmField var currentCountry: String = ""
    /**
     * When non-empty, it stops refreshState from replacing currentCountry with the country the
     * server reports.
     */
    var selectedCountry: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Casts the host activity, so a host other than MainActivity throws ClassCastException
        // here.
        actionBar = (activity as MainActivity).supportActionBar as ActionBar
        actionBar.title = ""
        actionBar.setDisplayHomeAsUpEnabled(false)
        // Both helpers are lateinit and are assigned only here, so every later use relies on this
        // block having run with a non-null context.
        context?.let {
            eventHelper = EventHelper(it)
            preferencesHelper = PreferencesHelper(it)
        }
        hasSubscription = SubscriptionManager.preferencesHelper.preferences.getBoolean("has_subscription", false)
        requireView().findViewById<ImageView>(R.id.b_select_country)!!
            .setOnClickListener(ClickListener(initialIndex, this))
        requireView().findViewById<ImageView>(R.id.b_menu)!!
            .setOnClickListener(ClickListener(initialIndex + 1, this))

        // A null or empty stored value leaves the field at its "" default; only a non-empty value
        // is copied.
        if (!preferencesHelper.preferences.getString("currentCountry", "").isNullOrEmpty()) {
            currentCountry = preferencesHelper.preferences.getString("currentCountry", "") as String
        }
        if (!preferencesHelper.preferences.getString("selectedCountry", "").isNullOrEmpty()) {
            selectedCountry = preferencesHelper.preferences.getString("selectedCountry", "") as String
        }
        // For example, with stored current "DE" and selected "US", currentCountry becomes "US",
        // and a reconnect starts only if a session is already connected.
        if (selectedCountry.isNotEmpty() && currentCountry != selectedCountry) {
            currentCountry = selectedCountry
            checkConnectedThen(object : a_2<Boolean> {
                override fun a(e: n) {
                    refreshState()
                    showErrorMessage(e)
                }

                override fun b(data: Boolean) {
                    // Looks up a string resource named after the lowercased code ("US" → us).
                    // getIdentifier returns 0 when no such resource exists, and getText then
                    // throws Resources.NotFoundException.
                    val countryName = resources.getText(
                        resources.getIdentifier(
                            currentCountry.lowercase(Locale.getDefault()),
                            "string",
                            (activity as MainActivity).packageName
                        )
                    )
                    // When not connected, only currentCountry changes; the next connect tap uses
                    // it.
                    if (data) {
                        showSnackbar("Reconnecting to VPN with $countryName")
                        connect()
                    }
                }
            })
        }

        // Adds this fragment to the SDK's listener list, then runs the service task
        val registry = r6.c()
        // Changes to this list hold its lock, and onDestroyView removes under the same lock.
        synchronized(registry.d) {
            registry.d.add(this)
        }
        val service = registry.g
        val source = u3<Any?>()
        val holder = service.a
        val task = holder.a()
        task.onSuccess(a.c.i.v.l.a, holder.p_2, null)
            .continueWith(a.c.i.w.a_2(source), holder.o_2, null)
        source.a.task.continueWith(f2(this), r6.l_2, null)
        k6.a(this)
        // Runs after this fragment has been added to the list; a successful sign-in resumes a
        // pending connect.
        loginAnonymously()
        val group =
            requireView().findViewById<Group>(R.id.group_connect)

        // A single listener serves every view in group_connect, so tapping any of them toggles the
        // session.
        val listener = View.OnClickListener {
            checkConnectedThen(object : a_2<Boolean> {
                override fun a(e: n) {
                    refreshState()
                    showErrorMessage(e)
                }

                override fun b(data: Boolean) {
                    if (data) {
                        // When connected, it asks for confirmation instead of disconnecting at
                        // once.
                        val fragmentManager = parentFragmentManager
                        val transaction = fragmentManager.beginTransaction()
                        // Removing any earlier dialog with the same tag in the same transaction
                        // keeps at most one disconnect dialog on screen.
                        val previous = fragmentManager.findFragmentByTag("dialogDisconnect")
                        if (previous != null) {
                            transaction.remove(previous)
                        }
                        val dialog = DisconnectDialog(1)
                        // Request code 1 matches the case in onActivityResult that calls
                        // disconnect().
                        dialog.setTargetFragment(this@HomeFragment, 1)
                        dialog.show(transaction, "dialogDisconnect")
                    } else {
                        // connectRequested is consumed once, at CONNECTING_VPN in refreshState;
                        // connectPending lets loginAnonymously resume this connect.
                        connectRequested = true
                        connectPending = true
                        stopVpn(ConnectCallback(this@HomeFragment) as a_2<Boolean>)
                    }
                }

            })
        }
        // Resolves each id from the group's root view, because a Group only references its member
        // views and does not contain them.
        for (id in group.referencedIds) {
            (group.rootView.findViewById<View>(id)) .setOnClickListener(listener)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        this.menu = menu
        val globItem = menu.findItem(R.id.action_glob)
        globItem.isVisible = false
        val item = menu.findItem(R.id.action_block_ad)
        // Without a subscription, the block-ad item is shown with the ad icon; with one, it is
        // hidden.
        if (!hasSubscription) {
            item.setIcon(R.drawable.ic_ad)
            item.isVisible = true
        } else {
            item.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws on every resume, because state may have changed while the fragment was paused.
        refreshState()
        subscribeErrors()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val listenerRegistry = r6.c()
        // Removes this fragment from both the b and d lists, each under that list's own lock,
        // matching the synchronized add in onActivityCreated.
        synchronized(listenerRegistry.b) {
            listenerRegistry.b.remove(this)
        }
        val stateRegistry = r6.c()
        synchronized(stateRegistry.d) {
            stateRegistry.d.remove(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the two handled items and false otherwise, so other menu handlers still
        // see unhandled items.
        when (item.itemId) {
            R.id.action_block_ad -> {
                eventHelper.logEvent("main", "Tap button", "Tap_noads")
                (activity as MainActivity).showFragment(DisableAdFragment())
            }
            R.id.action_glob -> {
                eventHelper.logEvent("main", "Tap button", "Tap_countytop")
                (activity as MainActivity).showFragment(ServersFragment())
            }
            else -> return false
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // For example, currentCountry "US" shows the glob item with the drawable named us; an
        // empty code hides it.
        if (currentCountry.isNotEmpty()) {
            val item = menu.findItem(R.id.action_glob)
            item.isVisible = true
            item.setIcon((resources.getIdentifier(currentCountry.lowercase(Locale.getDefault()),
                "drawable", (activity as MainActivity).packageName)))
        } else {
            val item = menu.findItem(R.id.action_glob)
            item.isVisible = false
        }
        // Reading the stored menu fails if onCreateOptionsMenu has not set it yet
        this.menu

    }

    override fun onStart() {
        super.onStart()

        // Redraws only when connected. An error is turned into false by StateCallback, so the a
        // override here is not reached through this call.
        checkConnectedThen(object : a_2<Boolean> {
            override fun a(e: n) {
                refreshState()
                showErrorMessage(e)
            }

            override fun b(data: Boolean) {
                if (data) {
                    refreshState()

                }
            }

        })
    }

    /**
     * newState is not used; refreshState obtains the state through its own k6.c callback.
     */
    override fun r0(newState: t2) {
        refreshState()
    }

    override fun s0(throwable: n) {
        refreshState()
        showErrorMessage(throwable)
    }

    /**
     * type selects the action: 0 logs and opens ServersFragment, 1 logs and opens MenuFragment,
     * and any other value throws.
     */
    class ClickListener(
        private val type: Int,
        private val fragment: HomeFragment
    ) :
        View.OnClickListener {

        override fun onClick(view: View) {
            when (type) {
                0 -> {
                    fragment.eventHelper.logEvent("main", "Tap button", "Tap_countrydown")
                    (fragment.activity as MainActivity).showFragment(ServersFragment())
                }
                1 -> {
                    fragment.eventHelper.logEvent("main", "Tap button", "tap_menu")
                    val menuFragment = MenuFragment()
                    (fragment.activity as MainActivity).showFragment(menuFragment)
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Shows the disconnecting image right away. The safe call on view makes this a no-op once the
     * view is gone.
     */
    fun disconnect() {
        view?.findViewById<ImageView>(R.id.connect_btn)
            ?.setImageResource(R.drawable.disconnecting)

        val callback = object : b_2 {
            override fun a(e: n) {
                refreshState()
                showErrorMessage(e)
            }

            // Clearing connectPending stops a later sign-in from resuming a connect. Invalidating
            // the menu lets onPrepareOptionsMenu redraw the flag item.
            override fun complete() {
                connectPending = false
                refreshState()
                requireActivity().invalidateOptionsMenu()
            }
        }
        // Chains the SDK tasks that stop the session
        val vpn = k6.b().a() as b4
        vpn.f.d(0L).continueWithTask(b0(vpn, "m_ui"))
            .continueWith(a.c.f.c_2(callback), vpn.e, null)
    }

    /**
     * connectPending is set before the asynchronous chain starts, so it is already true while the
     * session is starting.
     */
    fun connect() {
        connectPending = true
        val builder = SessionConfig.Builder()
        builder.d = "m_ui"
        builder.h = "hydra"
        // The config takes currentCountry as it is at this moment, so callers must set the country
        // before calling connect().
        builder.e = currentCountry
        val config: SessionConfig = builder.build()
        val callback = object : b_2 {
            override fun a(e: n) {
                refreshState()
                showErrorMessage(e)
            }

            override fun complete() {
                // Only a completed connect stores the country, so a failed attempt keeps the
                // previous stored value.
                preferencesHelper.setCurrentCountry(currentCountry)
                refreshState()
            }

        }
        // Chains the SDK tasks that start the session with the built config
        val vpn = k6.b().a() as b4
        val prepared = vpn.f.d(0L).continueWithTask(g0(vpn))
        prepared.onSuccessTask(f0(vpn, config))
            .continueWith(a.c.f.c_2(callback), vpn.e, null)
    }

    /**
     * Passes the caller's callback to k6.c wrapped in a StateCallback, which reduces the t2 result
     * to a Boolean.
     */
    fun checkConnectedThen(callback: a_2<Boolean>) {
        k6.c(StateCallback(callback))
    }

    fun stopVpn(callback: a_2<Boolean>) {
        k6.b().b().b(callback)
    }

    /**
     * Wraps the callback in a Holder, whose b decides whether the server is asked or
     * currentCountry is returned.
     */
    fun fetchCurrentServer(callback: a_2<String>?) {
        k6.c(Holder(this, callback))
    }

    /**
     * fetchCurrentServer's state callback. SessionInfoCallback reads home and callback as fields.
     */
    class Holder(@JvmField val home: HomeFragment, @JvmField val callback: a_2<String>?) : a_2<t2> {
        /**
         * The callback must be non-null; the !! throws NullPointerException otherwise, in both a
         * and b.
         */
        override fun a(e: n) {
            callback!!.a(e)
        }

        override fun b(data: t2) {
            // Only a CONNECTED state leads to the r6.c().d() chain, with SessionInfoCallback. Any
            // other state reports home.currentCountry unchanged.
            if (data == t2.CONNECTED) {
                r6.c().d().continueWith(a.c.f.b_2(SessionInfoCallback(this)), r6.l_2, null)
            } else {
                callback!!.b(home.currentCountry)
            }
        }

    }

    /**
     * Errors are only shown as a snackbar; completion is ignored.
     */
    fun subscribeErrors() {
        k6.b().b().g(object : b_2 {
            override fun a(e: n) {
                showErrorMessage(e)
            }

            override fun complete() {
            }

        })
    }

    /**
     * For example, CONNECTING_VPN hides the button, shows and plays the animation, and returns
     * early without invalidating the menu. UNKNOWN, PAUSED, CONNECTING_PERMISSIONS and null change
     * nothing.
     */
    fun updateAnimation(fragment: HomeFragment) {
        if ((vpnState == t2.IDLE) ||
            (vpnState == t2.DISCONNECTING)) {
            Glide.with(fragment)
                .load(R.drawable.ic_rocket_disconnect)
                .into(requireView().findViewById<ImageView>(R.id.connect_btn))
            requireView().findViewById<ImageView>(R.id.connect_btn).visibility =
                View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                View.INVISIBLE
        } else if ((vpnState == t2.CONNECTING_VPN) ||
            (vpnState == t2.CONNECTING_CREDENTIALS)
        ) {
            requireView().findViewById<ImageView>(R.id.connect_btn).visibility =
                View.INVISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).playAnimation()
            // The animation starts first and then gets a repeat count of 20.
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).repeatCount = 20
            return
        } else if (vpnState == t2.CONNECTED) {
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.connect_btn).visibility = View.VISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).cancelAnimation()
        } else if (vpnState == t2.ERROR) {
            requireView().findViewById<LottieAnimationView>(R.id.animation_view).visibility =
                View.INVISIBLE
            // Cancels only an animation that is running.
            if (requireView().findViewById<LottieAnimationView>(R.id.animation_view).isAnimating) {
                requireView().findViewById<LottieAnimationView>(R.id.animation_view)
                    .cancelAnimation()
            }
            requireView().findViewById<ImageView>(R.id.connect_btn).visibility =
                View.VISIBLE
        } else {
            return
        }
        // Reached only for IDLE, DISCONNECTING, CONNECTED and ERROR, so the menu is refreshed
        // after settled states.
        fragment.requireActivity().invalidateOptionsMenu()
    }

    /**
     * isConnected picks the label text. isEnabled sets whether the image accepts taps and whether
     * the status button is visible; INVISIBLE keeps its layout space.
     */
    fun updateConnectButton(
        fragment: HomeFragment,
        isConnected: Boolean,
        image: Int,
        isEnabled: Boolean
    ) {
        if (isConnected) {
            fragment.requireView().findViewById<Button>(R.id.status_btn).text =
                fragment.getString(R.string.turn_off_vpn)
        } else {
            fragment.requireView().findViewById<Button>(R.id.status_btn).text =
                fragment.getString(R.string.turn_on_vpn)
        }
        fragment.requireView()
            .findViewById<ImageView>(R.id.connect_btn).setImageResource(image)
        fragment.requireView()
            .findViewById<ImageView>(R.id.connect_btn).isEnabled = isEnabled
        fragment.requireView().findViewById<Button>(R.id.status_btn).visibility =
            if (isEnabled) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The branches are tested top to bottom, so i_2 and PartnerApiException are matched before the
     * general n branch. For example, a k_2 whose a is 181 shows "Connection with vpn server was
     * lost".
     */
    fun showErrorMessage(e: Throwable) {
        Log.w("ContentValues", e)
        val message = when (e) {
            is a.c.i.o.i_2 -> {
                "Check internet connection or try again later"
            }
            is PartnerApiException -> {
                when (e.content) {
                    "NOT_AUTHORIZED" -> "User unauthorized"
                    "TRAFFIC_EXCEED" -> "Server unavailable"
                    else -> "Other error. Check PartnerApiException constants"
                }
            }
            is n -> {
                when (e) {
                    is a.c.i.o.q -> {
                        "User revoked vpn permissions"
                    }
                    is a.c.i.o.o -> {
                        "User canceled to grant vpn permissions"
                    }
                    is a.c.i.u.k_2 -> {
                        when (e.a) {
                            181 -> {
                                "Connection with vpn server was lost"
                            }
                            191 -> {
                                "Client traffic exceeded"
                            }
                            else -> {
                                "Error in VPN transport"
                            }
                        }
                    }
                    else -> {
                        // Other n subtypes are only logged, and non-n throwables outside the
                        // earlier branches show nothing; both return before the snackbar.
                        Log.e("Error in VPN Service", e.gprReason)
                        return
                    }
                }
            }
            else -> {
                return
            }
        }
        showSnackbar(message)
    }

    fun showSnackbar(message: String) {
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).apply {
            // snackbar_text is the Material Snackbar's message view; its text is shrunk to 12sp
            // before showing.
            val textView = this.view.findViewById<View>(R.id.snackbar_text) as TextView
            textView.textSize = 12f
            this.show()
        }
    }

    fun loginAnonymously() {
        k6.b()
            .b()
            .e(a.c.c.c.d.a_2("anonymous"), object : a_2<a.c.c.c.i.e_2> {
                override fun a(e: n) {
                    refreshState()
                    showErrorMessage(e)
                }

                override fun b(data: a.c.c.c.i.e_2) {
                    // Resumes a connect tapped before sign-in finished by taking the same stopVpn
                    // and ConnectCallback path as the connect tap.
                    if (connectPending) {
                        connectPending = true
                        stopVpn(ConnectCallback(this@HomeFragment) as a_2<Boolean>)
                    }
                }

            })
    }

    /**
     * transferred and speed are not used; each report only triggers a redraw.
     */
    override fun A(transferred: Long, speed: Long) {
        refreshState()

    }

    /**
     * Starts two independent callbacks. The second reads vpnState, so it applies the server's
     * country only after the first has stored CONNECTED.
     */
    fun refreshState() {
        k6.c(object : a_2<t2> {
            override fun a(e: n) {
                // On failure it shows the error icon and keeps the button enabled so the user can
                // retry.
                requireView().findViewById<ImageView>(R.id.connect_btn)
                    .setImageResource(R.drawable.ic_error)
                requireView().findViewById<ImageView>(R.id.connect_btn).isEnabled = true
            }

            override fun b(data: t2) {
                vpnState = data
                when (data) {
                    t2.UNKNOWN -> {
                        updateConnectButton(this@HomeFragment, false, R.drawable.ic_unknown, true)
                    }
                    t2.CONNECTED -> {
                        updateAnimation(this@HomeFragment)
                        updateConnectButton(this@HomeFragment, true, R.drawable.ic_connected, true)
                    }
                    t2.IDLE, t2.DISCONNECTING -> {
                        updateAnimation(this@HomeFragment)
                        updateConnectButton(this@HomeFragment, false, R.drawable.ic_rocket_disconnect, true)
                    }
                    t2.PAUSED -> {
                        updateConnectButton(this@HomeFragment, false, R.drawable.ic_paused, true)
                    }
                    // Consumes connectRequested, so ConnectHandler.onUserConnect runs at most once
                    // per tap even if this state is reported repeatedly.
                    t2.CONNECTING_VPN -> {
                        if (connectRequested) {
                            ConnectHandler.onUserConnect()
                            connectRequested = false
                        }
                        updateAnimation(this@HomeFragment)
                        // While connecting, the button is disabled and the status button is
                        // hidden, so taps cannot start a second action.
                        updateConnectButton(this@HomeFragment, false, R.drawable.ic_connecting, false)
                    }
                    t2.CONNECTING_CREDENTIALS -> {
                        updateAnimation(this@HomeFragment)
                        updateConnectButton(this@HomeFragment, false, R.drawable.ic_connecting, false)
                    }
                    t2.CONNECTING_PERMISSIONS -> {
                        updateConnectButton(this@HomeFragment, false, R.drawable.ic_paused, false)
                    }
                    t2.ERROR -> {
                        updateConnectButton(this@HomeFragment, false, R.drawable.ic_error, true)
                    }
                }
            }
        })
        fetchCurrentServer(object : a_2<String> {
            override fun a(e: n) {
            }

            override fun b(data: String) {
                // For example, when connected with no selected country and the server reports
                // "DE", currentCountry becomes "DE" and the menu redraws its flag.
                if (t2.CONNECTED == vpnState && selectedCountry.isEmpty()) {
                    currentCountry = data
                    requireActivity().invalidateOptionsMenu()
                }
            }

        })
    }

    /**
     * Request code 1 comes from DisconnectDialog's target fragment; any resultCode leads to
     * disconnect().
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                disconnect()
            }
        }
    }
    /**
     * Maps an error to false and any t2 to whether it equals CONNECTED, so callers only ever
     * receive b.
     */
    class StateCallback(private val callback: a_2<Boolean>) : a_2<t2> {

        override fun a(e: n) {
            callback.b(false)
        }

        override fun b(data: t2) {
            callback.b(data == t2.CONNECTED)
        }

    }

}
