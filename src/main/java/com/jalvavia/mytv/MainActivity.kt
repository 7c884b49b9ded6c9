/*
 * Hosts the main screen of a full-screen TV app. On creation it starts two coroutines that collect
 * the update-check and device-login flows, tags analytics and crash reports with the device id,
 * feeds network-status broadcasts into NetworkViewModel (whose LiveData drives the connection icon
 * and text), and asks for phone-state and storage permissions. When the update flow succeeds with
 * a higher version code than the installed build, showUpdateDialog downloads the file with
 * RxDownload while showing progress, then showUpdateComplete launches the package installer. Every
 * key press is posted to EventBus, and onDestroy undoes the registrations made in onCreate.
 */
package com.jalvavia.mytv

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.fragment.app.p0_2
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.permissionx.guolindev.PermissionX
import com.jalvavia.data.Status
import com.jalvavia.device.repository.DeviceRepository
import com.jalvavia.extension.getSharedPrefs
import com.jalvavia.iptv.api.model.update.UpdateApp
import com.jalvavia.mytv.formula_mobile.mobile.BuildConfig
import com.jalvavia.mytv.formula_mobile.mobile.R
import binding.DialogUpdateBinding
import com.jalvavia.mytv.network.NetworkViewModel
import com.jalvavia.mytv.service.broadcast.InternetBroadcastReceiver
import com.jalvavia.mytv.service.broadcast.NetworkStatus
import com.jalvavia.mytv.ui.exit.SimpleExitDialog
import app.core.BaseActivity
import core.ConnectionStatusObserver
import core.UpdateRepository
import device.DeviceInfo
import event.channelNumberMsg
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.AppLog
import org.greenrobot.eventbus.EventBus
import prefs.AppPreferences
import resource.Resource
import zlc.season.rxdownload4.delete
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import java.io.File
import java.security.MessageDigest
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {
    /**
     * Filled by field injection, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    lateinit var updateRepository: UpdateRepository

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var preferences: AppPreferences
    /**
     * Scoped to this activity through viewModels(). The local network-status receiver pushes
     * values into it and the connection indicator observes it.
     */
    val networkViewModel: NetworkViewModel by viewModels()

    @SuppressLint("RestrictedApi", "UnspecifiedRegisterReceiverFlag")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sticky immersive full screen with hidden navigation
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        // Reads the saved prefix from shared preferences, falling back to the literal default when
        // none is saved, and assigns it to p0_2.o0 before the layout is set.
        val stalkerPrefix =
            getSharedPrefs(this).getString("stalkerPrefixId", "00:1A:79:")
        p0_2.o0 = stalkerPrefix.toString()
        setContentView(R.layout.activity_main)

        // Collects update results for as long as the lifecycle scope lives. LOADING and ERROR only
        // log, and SUCCESS opens the update dialog.
        lifecycleScope.launch {
            updateRepository.getUpdateApp()
                .collect { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            // The treeCount() guard means the interpolated string is only built
                            // when at least one logging tree is planted.
                            if (AppLog.treeCount() > 0) {
                                AppLog.debug("$result", null)
                            }
                            // The dialog touches views, so it is launched on the main dispatcher
                            // whatever dispatcher the flow emits on.
                            lifecycleScope.launch(Dispatchers.Main) { showUpdateDialog(result) }
                        }

                        Status.ERROR -> {
                            AppLog.error(result.error)
                        }

                        Status.LOADING -> {
                            if (AppLog.treeCount() > 0) {
                                AppLog.info("Update Loading...")
                            }
                        }
                    }
                }
        }


        lifecycleScope.launch {
            // The login result is only logged, and any status other than SUCCESS, LOADING
            // included, is reported as failed.
            deviceRepository.deviceLogin()
                .collect { result: Resource<*> ->
                    if (result.status == Status.SUCCESS) {
                        if (AppLog.treeCount() > 0) {
                            AppLog.debug("Login Success", null)
                        }
                    } else if (AppLog.treeCount() > 0) {
                        AppLog.debug("Login failed", null)
                    }
                }
        }

        // Errors from setting the user id are logged and swallowed, so they cannot abort onCreate.
        try {
            Firebase.analytics.setUserId(deviceInfo.deviceId)
            FirebaseCrashlytics.getInstance().setUserId(deviceInfo.deviceId)
        } catch (e: Exception) {
            AppLog.error(e)
        }

        // Listens on the local bus for the "network-status" action and must be matched by the
        // unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(
                networkStatusReceiver,
                IntentFilter("network-status")
            )

        val iconView = findViewById<ImageView>(R.id.connection)
        val textView = findViewById<TextView>(R.id.connection_text)

        val animation = AnimationUtils.loadAnimation(this@MainActivity, R.anim.blink)

        // Observes with this activity as the lifecycle owner, so updates stop once it is
        // destroyed. The observer gets the icon, the text and the blink animation.
        networkViewModel.networkStatus.observe(this, ConnectionStatusObserver(0, iconView, textView, animation))

        // Listens for the system connectivity broadcast. The receiver may also hold a network
        // callback, which onDestroy unregisters separately.
        registerReceiver(internetReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        // The request callback ignores the outcome, so startup goes on whether the permissions are
        // granted or denied.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .explainReasonBeforeRequest()
            .request { _, _, _ -> }


        // Keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        if (AppLog.treeCount() > 0) {
            AppLog.debug("Device info: $deviceInfo", null)
        }

        // Hardware id from the SHA-256 of the android id, shaped like a MAC address
        if (AppLog.treeCount() > 0) {
            // A failure to read the id yields null, which toString() turns into the text "null"
            // before hashing.
            val androidId = try {
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val sha256 = MessageDigest.getInstance("SHA-256")
                .digest(androidId.toString().toByteArray())
                .joinToString("") { "%02x".format(it) }
            // Takes the first 12 hex characters, which are 6 bytes, and joins them in pairs, so
            // "a1b2c3d4e5f6" becomes "a1:b2:c3:d4:e5:f6".
            AppLog.debug("Device info: " + sha256.take(12).chunked(2).joinToString(":"), null)
        }

        // Hardware id from the MD5 of the android id, bytes separated by colons
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val md5Hash = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
        val mac = StringBuilder()
        // MD5 gives 16 bytes, so this builds 16 uppercase hex pairs with 15 colons, 47 characters
        // in all, adding a colon after every byte but the last.
        for (i in md5Hash.indices) {
            mac.append(String.format("%02X", md5Hash[i]))
            if (i < md5Hash.size - 1) {
                mac.append(":")
            }
        }
        val hardwareId = mac.toString()
        if (AppLog.treeCount() > 0) {
            // The first 17 characters are the first 6 pairs and their 5 colons, for example
            // "0A:1B:2C:3D:4E:5F".
            AppLog.debug("Device info2: ${hardwareId.substring(0, 17)}", null)
        }
    }

    /**
     * Undoes the registrations from onCreate: the system receiver, the receiver's network callback
     * if it set one, and the local-broadcast receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(internetReceiver)
        internetReceiver.networkCallback?.let { (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(networkStatusReceiver)
    }

    /**
     * Every key is first posted to EventBus as a channelNumberMsg. F12 also opens the exit dialog,
     * and the key is still passed on to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {


        EventBus.getDefault().post(channelNumberMsg(keyCode, event))

        if (keyCode == KeyEvent.KEYCODE_F12) {
            SimpleExitDialog().show(supportFragmentManager, "simpleExit")
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the NetworkStatus parcelable stored under the same key as the action. API 33 and later
     * use the typed getParcelableExtra overload, and older levels use the untyped one. A missing
     * extra is ignored.
     */
    private val networkStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "network-status") {
                val networkStatus = if (Build.VERSION.SDK_INT >= 33)
                    intent?.getParcelableExtra(
                        "network-status",
                        NetworkStatus::class.java
                    )
                else intent?.getParcelableExtra<NetworkStatus>("network-status")
                networkStatus?.let {
                    networkViewModel.updateNetworkStatus(it)
                }
            }
        }
    }

    /**
     * Created with the activity. onCreate registers it and onDestroy unregisters it, along with
     * any network callback it holds.
     */
    private val internetReceiver = InternetBroadcastReceiver()


    /**
     * Compares the server versionCode with the installed BuildConfig.VERSION_CODE and acts only on
     * a strictly higher version: 42 against 41 shows the dialog, while 41 against 41 does nothing.
     */
    private fun showUpdateDialog(result: Resource<UpdateApp>) {
        // The data, the nested data and versionCode must all be present, because a null anywhere
        // in the chain throws NullPointerException here.
        val version = result.data?.data?.versionCode!!

        val currentVersion = BuildConfig.VERSION_CODE

        if (version > currentVersion) {
            val dialog = Dialog(this, R.style.DialogTheme)

            dialog.window?.setWindowAnimations(R.style.DialogAnimation)

            val layoutInflater = LayoutInflater.from(this)
            val binding: DialogUpdateBinding = DialogUpdateBinding.inflate(layoutInflater)

            // Not cancelable, so the user cannot dismiss it while the download runs.
            dialog.setCancelable(false)
            dialog.setContentView(binding.root)
            dialog.show()

            val downloadLink: String? = result.data?.data?.downloadUrl


            // From Android O, installing needs the per-app unknown-sources permission. Without it
            // the settings screen is opened, and the download still starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val canRequest = packageManager.canRequestPackageInstalls()
                if (!canRequest) {
                    startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES))
                }
            }

            // Remove any earlier download of the same file
            downloadLink?.let {
                it.delete()
            }

            downloadLink?.let {
                // Each progress value is rounded to a whole percent for the binding, so 37.6
                // becomes 38. On completion the same URL goes to showUpdateComplete. Errors are
                // only logged, and nothing dismisses the dialog.
                it.download()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { exp ->
                            AppLog.error(exp)
                        },
                        onComplete = {
                            showUpdateComplete(it)
                        },
                        onNext = { progress ->
                            if (AppLog.treeCount() > 0) {
                                AppLog.debug(progress.percent().toString(), null)
                            }
                            binding.setProgress(progress.percent().roundToInt())
                        }
                    )
            }
        }
    }

    /**
     * Resolves the downloaded file for the URL through RxDownload's file() extension and launches
     * the installer only if that file exists.
     */
    private fun showUpdateComplete(url: String?) {
        if (AppLog.treeCount() > 0) {
            AppLog.debug("on Complete", null)
        }

        val file = File(url?.file()?.canonicalFile, "")

        if (file.exists()) {
            val intentInstall = Intent(Intent.ACTION_VIEW).apply {

                addCategory(Intent.CATEGORY_DEFAULT)
                // File path to uri here for N versions and above...
                val apkURI = if (Build.VERSION.SDK_INT >= 24) {
                    // Needs a FileProvider declared with the authority packageName + ".provider".
                    // Otherwise getUriForFile throws IllegalArgumentException.
                    FileProvider.getUriForFile(
                        this@MainActivity,
                        this@MainActivity.packageName + ".provider",
                        file
                    )
                } else Uri.fromFile(file)

                setDataAndType(apkURI, "application/vnd.android.package-archive")
                // The read grant lets the installer open the content URI, and NEW_TASK starts it
                // in its own task.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            this@MainActivity.startActivity(intentInstall)

        }
    }


    companion object {

        const val DEFAULT_VALUE = 0

        const val NO_FLAGS = 0

    }

}
