/*
 * Acts as the app's single-activity shell and routes view-model events to navigation, dialogs and
 * snackbars. At start it wraps its context with a locale, copies the stored base URL into
 * AppConstant and builds the view model from user and event preferences. It then asks for fine
 * location and calls setup without waiting for the answer. Once location is granted, or whenever
 * the view model fires logLocation, the last known fused location is sent with the event log
 * token. Back presses are resolved by walking the activity back stack and nested child fragment
 * managers, with a press-twice confirmation before the activity closes.
 */
package com.calletia.app.android.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.local.pref.RegionsPreference
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.model.LocationRequest
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.ActivityMainBinding
import com.calletia.app.android.presentation.activate.PhysicalFragment
import com.calletia.app.android.presentation.base.BaseActivity
import com.calletia.app.android.presentation.base.ErrorType
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.ehome.product.EProductFragment
import com.calletia.app.android.presentation.home.HomeFragment
import com.calletia.app.android.presentation.login.LoginFragment
import com.calletia.app.android.presentation.update.UpdateDialog
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.MainViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.calletia.app.android.util.helper.LocaleHelper
import com.calletia.app.android.util.showSnackbar
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Receives GoogleApiClient connection callbacks and owns the fragment navigator used by every
 * navigation event below.
 */
class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    override var CLASS_NAME = MainActivity::class.java.simpleName
    override val layoutId = R.layout.activity_main
    /**
     * Created on first use and places fragments into the binding's main container, so it can only
     * be reached once the binding exists.
     */
    private val navigator: NavigatorController by lazy {
        NavigatorController(backCallback, supportFragmentManager, binding.mainContainer.id)
    }
    private val repository: UserRepository by lazy {
        // Obtained through the shared getInstance accessor; the user preference handed to it may
        // be null when appPref() returns null.
        UserRepositoryImpl.getInstance(appPref()?.userPreference)
    }
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var client: GoogleApiClient? = null
    /**
     * Is true only during the 2000 ms window after a first exit prompt; a second prompt inside
     * that window finishes the activity.
     */
    private var exitFromApp = false
    private var currentLocation: FusedLocationProviderClient? = null

    companion object {
        private val TAG = MainActivity::class.java.simpleName
        /**
         * Matched against requestCode in onRequestPermissionsResult to pick out the answer to the
         * fine-location request.
         */
        private const val MY_PERMISSIONS_REQUEST_CODE = 125
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The locale wrap happens before super.attachBaseContext, so every resource the activity
        // resolves afterwards uses that locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, "fa"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the factory and view model are created, so AppConstant.API_BASE_URL already
        // holds the stored region URL when they are built.
        setBaseUrl()
        // The factory is assigned before viewModel is first read on the binding line below.
        viewModelFactory =
            MainViewModelFactory(
                repository,
                appPref()?.userPreference,
                appPref()?.eventPreference
            )

        binding.viewModel = viewModel
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding.tvVersion.text =
            getString(R.string.text_application_version, "1.8.51-mobile", "")
        // Location goes out with the start-up logs; without the permission it is asked for here.
        if (!hasPermissions(PERMISSIONS)) {
            // The request is asynchronous: onCreate carries on into setup(), and the answer
            // arrives later in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, PERMISSIONS, MY_PERMISSIONS_REQUEST_CODE)
        }

        setup()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CODE -> {
                // Only the first result is checked, which matches PERMISSIONS having a single
                // entry.
                // setup() already ran in onCreate; a grant only lets the location go out.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    prepareLocation()
                } else {
                    Toast.makeText(this, R.string.error_permission_location_required, Toast.LENGTH_SHORT).show()
                    // A denial closes the whole activity, not just the location feature.
                    finish()
                }
            }
        }
    }

    /**
     * Back handling runs in this order: an empty back stack asks to exit; an untagged top entry
     * falls back to default handling; Home and Login ask to exit; anything else pops. For example,
     * with HomeFragment on top and the activate tab selected, a PhysicalFragment child manager
     * holding 3 fragments is popped, one holding exactly 2 asks to exit, and with no
     * PhysicalFragment Home's own child stack is popped while it has more than one entry.
     */
    override fun onBackPressed() {
        if (supportFragmentManager == null) {
            finish()
        }
        try {
            supportFragmentManager?.let {
                if (it.backStackEntryCount < 1) {
                    finishApp()
                    return
                }
                // The top entry's name is used as a fragment tag, so this only finds the fragment
                // when it was added with the same back-stack name and tag.
                val tag = it.getBackStackEntryAt(it.backStackEntryCount - 1).name
                val fragment = it.findFragmentByTag(tag)
                when (fragment) {
                    null -> {
                        super.onBackPressed()
                        return
                    }
                    is HomeFragment -> {
                        // Only these three tabs get nested back handling; on any other tab, back
                        // on Home goes straight to the exit prompt.
                        if (findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.action_Ehome ||
                            findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.action_activate ||
                            findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId == R.id.action_scan) {
                            val frgFragmentManager = fragment.childFragmentManager
                            val physicalFragments = frgFragmentManager.fragments.filterIsInstance<PhysicalFragment>()
                            // Nested product screens are popped before the activation flow itself
                            if (!physicalFragments.isNullOrEmpty()){
                                val  eProductFragments = physicalFragments[0].childFragmentManager.fragments
                                    .filterIsInstance<EProductFragment>()
                                if (!eProductFragments.isNullOrEmpty()
                                    && eProductFragments[0].childFragmentManager.fragments.size != 0) {
                                    eProductFragments[0].childFragmentManager.popBackStack()
                                    return
                                }
                            }
                            if (!physicalFragments.isNullOrEmpty()
                                && physicalFragments[0].childFragmentManager.fragments.size > 2) {
                                physicalFragments[0].childFragmentManager.popBackStack()
                            } else if (!physicalFragments.isNullOrEmpty()
                                && physicalFragments[0].childFragmentManager.fragments.size == 2) {
                                finishApp()
                            } else if (frgFragmentManager.backStackEntryCount > 1) {
                                frgFragmentManager.popBackStack()
                            } else {
                                finishApp()
                            }
                        } else {
                            finishApp()
                        }
                    }
                    is LoginFragment -> {
                        finishApp()
                    }
                    else -> {
                        super.onBackPressed()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "OnBackPress Error [$e]")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        client?.disconnect()
    }

    /**
     * Stops at the first permission that is not granted; an empty array returns true.
     */
    private fun hasPermissions(permissions: Array<out String>): Boolean {
        permissions.forEach {
            val res = ActivityCompat.checkSelfPermission(this, it)
            if (res != PackageManager.PERMISSION_GRANTED){
                return false
            }
        }
        return true
    }

    /**
     * A first call shows the toast and arms exitFromApp, and a second call within 2000 ms finishes
     * the activity. The no-argument Handler posts the reset to the looper of the calling thread.
     */
    private fun finishApp() {
        if (!exitFromApp) {
            exitFromApp = true
            Toast.makeText(this, R.string.press_back_again_to_exit_from_app, Toast.LENGTH_SHORT)
                .show()
            Handler().postDelayed({
                exitFromApp = false
            }, 2000)
        } else {
            finish()
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle, so events reach it only while the
     * activity is active and stop at destroy.
     */
    private fun setup() {
        viewModel.criicalError.observe(this, Observer { login ->
            if (login)
                navigator.gotoLogin()
        })

        // The no-permission and too-many-requests errors post their title and message here.
        viewModel.showResourceDialog.observe(this, Observer {
            AlertDialog.Builder(this).setTitle(it.first).setMessage(it.second)
                .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.create().show()
        })

        viewModel.setConfig(this)

        // When no login is needed, categories are fetched instead.
        viewModel.loginNeeded.observe(this, Observer { login ->
            if (login) {
                navigator.gotoLogin()
            } else {
                viewModel.fetchCategory()
            }
        })

        viewModel.showUpdateDialog.observe(this, Observer { initial ->
            prepareUpdateDialog(initial)
        })

        // This client is connected here and disconnected in onDestroy; the location itself is read
        // through the fused provider in prepareLocation.
        client = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API).build()
        client?.connect()

        // prepareLocation checks the permission again, so this event does nothing until fine
        // location is granted.
        viewModel.logLocation.observe(this, Observer {
            prepareLocation()
        })

        viewModel.goHOme.observe(this, Observer {
            navigator.gotoHome()
        })

        viewModel.snackBarIntMessage.observe(this, Observer {
            binding.root.showSnackbar(getString(it.second), Snackbar.LENGTH_SHORT, it.first)
        })

        viewModel.snackBarStringMessage.observe(this, Observer {
            binding.root.showSnackbar(it.second, Snackbar.LENGTH_SHORT, it.first)
        })

        // Pressing OK on this dialog runs setConfig again before dismissing.
        viewModel.showErrorDialog.observe(this, Observer {
            val alertDialog = AlertDialog.Builder(this)
                .setTitle(getString(it.first))
                .setMessage(it.second)
                .setPositiveButton("OK") { dialog, _ ->
                    viewModel.setConfig(this)
                    dialog.dismiss()
                }.create()
            alertDialog.setIconAttribute(android.R.attr.alertDialogIcon)
            // The buttons are styled in the show listener because AlertDialog creates its buttons
            // only once the dialog is shown.
            alertDialog.setOnShowListener {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(Color.parseColor("#00ff00"))
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setBackgroundColor(Color.parseColor("#00000000"))
            }
            alertDialog.show()
        })

        viewModel.showLimitError.observe(this, Observer {
            // Builds the text from the error type. A LimitPriceError with a null symbol uses an
            // empty symbol, and any other type with a description of -1 produces an empty message.
            val message = when (it) {
                is ErrorType.LimitPriceError -> {
                    getString(
                        R.string.limit_price_error, it.symbol
                            ?: "", it.price.toString().removeTrailingZero()
                    )
                }
                is ErrorType.LimitQuantityError -> {
                    getString(
                        R.string.limit_quantity_error,
                        it.quantity.toString().removeTrailingZero()
                    )
                }
                else -> {
                    if (it.getDescription() != (-1)) {
                        getString(it.getDescription())
                    } else {
                        ""
                    }
                }
            }
            // Goes back through the snackBarStringMessage observer above, with true as the first
            // value passed to showSnackbar.
            viewModel.snackBarStringMessage.postValue(Pair(true, message))
        })

    }

    /**
     * Copies the stored region URL into the shared AppConstant.API_BASE_URL. When there is no
     * regions preference, the current value stays as it is.
     */
    private fun setBaseUrl() {
        val pref = appPref()
        pref?.regionsPreference?.let {
            val baseUrl = it.getValue("BASE_URL", RegionsPreference.DEFAULT_BASEURL)
            if (baseUrl != null) {
                // The cast assumes the stored value is a String and throws otherwise.
                AppConstant.API_BASE_URL = baseUrl as String
                Log.d(TAG, baseUrl)
            }
        }
    }

    /**
     * Any earlier UpdateDialog is removed in the same transaction that shows the new one, so at
     * most one exists under this tag. Because of addToBackStack, back pops the dialog off the
     * stack.
     */
    private fun prepareUpdateDialog(initial: InitializeResponse) {
        val fm = supportFragmentManager.beginTransaction()
        val exist = supportFragmentManager.findFragmentByTag(UpdateDialog.CLASS_NAME)
        if (exist != null) {
            fm.remove(exist)
        }
        fm.addToBackStack(UpdateDialog.CLASS_NAME)
        val updateDialog = UpdateDialog.newInstance(initial)
        updateDialog.navigator = navigator
        updateDialog.show(fm, UpdateDialog.CLASS_NAME)
        println(getString(R.string.send))
    }

    /**
     * This is reached both from the permission grant and from the logLocation event, so the
     * permission is checked here each time.
     */
    private fun prepareLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Log.w(TAG, "Location Permission is not provided!")
            return
        }
        currentLocation = LocationServices.getFusedLocationProviderClient(this)
        // The last known location may be null, for example when no fix has been recorded yet; in
        // that case nothing is sent and only a warning is logged.
        currentLocation?.lastLocation?.addOnSuccessListener { location: Location? ->
            if (location != null) {
                EventLogger.sendLocation(
                    appPref()?.eventPreference?.getValue("event_log_token", "") as String,
                    LocationRequest(
                        location.latitude,
                        location.longitude
                    )
                )
            } else {
                Log.w(TAG, "Received location is [Null]")
            }
        }
    }

    /**
     * The connection callbacks required by the GoogleApiClient interfaces take no action.
     */
    override fun onConnected(p0: Bundle?) {
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }
}
