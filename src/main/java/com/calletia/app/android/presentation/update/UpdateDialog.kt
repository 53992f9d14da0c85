/*
 * Shows an update prompt built from an InitializeResponse that newInstance stores in the fragment
 * arguments and onCreate reads back. The update button opens the app's store page and closes the
 * host activity; when forceUpdate is set, the prompt cannot be dismissed. A second path,
 * startDownloadApp, queues the APK with DownloadManager. It then starts a 100 ms timer that polls
 * progress into the progress bar, and registers a receiver that installs the finished file. The
 * timer task and the receiver both rely on downloadManager and downloadID, which only
 * startDownloadApp sets, so that method must run first.
 */
package com.calletia.app.android.presentation.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment

import com.calletia.app.android.R
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.presentation.base.NavigatorController

import java.io.File
import java.util.Timer
import java.util.TimerTask

class UpdateDialog : DialogFragment() {

    companion object {

        val TAG: String = UpdateDialog::class.java.simpleName
        val CLASS_NAME: String = UpdateDialog::class.java.simpleName

        /**
         * Web form of the store listing; the package name is appended directly after the id
         * parameter.
         */
        private val PLAY_STORE_BASE_LINK = "http://play.google.com/store/apps/details?id="
        /**
         * The market scheme lets the device's store app handle the listing itself instead of a
         * browser.
         */
        private val PLAY_STORE_INTERNAL_LINK = "market://details?id="
        private val SUNMI_STORE_INTERNAL_LINK = "market://woyou.market/appDetail?packageName="

        /**
         * Bundle key under which newInstance stores the response and onCreate reads it back.
         */
        private val EXTRA_KEY_UPDATE_DIALOG_ANDROID_VERSION = "exra_key_update_dialog_android_version"

        /**
         * Passing the response through arguments rather than a constructor lets the framework
         * rebuild the fragment with the same data.
         */
        fun newInstance(initial: InitializeResponse): UpdateDialog {
            val fragment = UpdateDialog()
            val args = Bundle()
            args.putParcelable(EXTRA_KEY_UPDATE_DIALOG_ANDROID_VERSION, initial)
            fragment.arguments = args
            return fragment
        }

    }

    var navigator: NavigatorController? = null

    private var initial: InitializeResponse? = null

    private lateinit var viewGroup: View
    /**
     * Stays 0 until enqueue returns an id; the cancel button, the receiver and the timer task all
     * filter by this value.
     */
    private var downloadID: Long = 0
    /**
     * Assigned only in startDownloadApp; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var timer: Timer
    private var downloadManager: DownloadManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null)
            // The safe cast leaves initial null if the stored Parcelable is some other type, so
            // later uses go through ?. calls.
            initial = arguments!!.getParcelable<Parcelable>(EXTRA_KEY_UPDATE_DIALOG_ANDROID_VERSION) as? InitializeResponse
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewGroup = inflater.inflate(R.layout.fragment_dialog_update, container, false)
        return viewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val description = viewGroup.findViewById<TextView>(R.id.tv_description);
        description.text = initial?.updatedText;

        // Touching outside never closes the dialog, whatever forceUpdate is.
        dialog?.setCanceledOnTouchOutside(false)

        initial?.let {
            val force_update = it.forceUpdate
            val bt_cancel = viewGroup.findViewById<AppCompatButton>(R.id.bt_cancel);
            // With a forced update both the cancel button and the back-key cancel are disabled,
            // leaving only the update action.
            bt_cancel.isEnabled = !force_update;
            isCancelable = !force_update
        }

        viewGroup.findViewById<AppCompatButton>(R.id.bt_update)
                .setOnClickListener {
                    goToPlayStore()

                    // Finishing the activity right after starting the store intent leaves the user
                    // in the store.
                    activity?.finish()
                }

        viewGroup.findViewById<AppCompatButton>(R.id.bt_cancel)
                .setOnClickListener {
                    dialog?.dismiss()
                    // remove is reached only if a download was started; with downloadManager still
                    // null the call is skipped.
                    downloadManager?.remove(downloadID)
                }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, which happens whenever startDownloadApp did not run; the catch keeps
            // onDestroy from failing.
            context?.unregisterReceiver(onDownloadComplete)
        } catch (e: Exception) {
            Log.e(TAG, "Error on Destroy[" + e + "]");
        }
    }

    /**
     * Builds a market link that addresses the alternative store's app-detail page for this
     * package, or shows a toast when no activity is attached.
     */
    private fun goToSunmiStore() {
        val packageName: String? = activity?.packageName
        if (packageName != null) {
            val link = "$SUNMI_STORE_INTERNAL_LINK$packageName"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } else
            Toast.makeText(activity, R.string.error_while_loading_play_store_page, Toast.LENGTH_SHORT)
                    .show()
    }

    private fun goToPlayStore() {
        val packageName: String? = activity?.packageName
        if (packageName != null) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_INTERNAL_LINK + packageName)))
        } else
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_BASE_LINK + this)))
    }

    private fun startDownloadApp() {
        val request = DownloadManager.Request(Uri.parse(initial?.url))
                .setTitle(context?.getString(R.string.application_update))
                .setDescription(context?.getString(R.string.downloading))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationInExternalFilesDir(activity, "", "${initial?.version}.apk")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)

        downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        downloadID = downloadManager?.enqueue(request)!!

        activity?.registerReceiver(onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

        timer = Timer()
        // No initial delay and a 100 ms period; ProgressTimerTask hands each tick to the UI
        // thread.
        timer.scheduleAtFixedRate(ProgressTimerTask(), 0, 100)
    }

    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //Fetching the download id received with the broadcast
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (downloadID == id) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadID)
                val c: Cursor? = downloadManager?.query(query)
                // The query is filtered to one id, so the first row is the only one of interest.
                if (c!!.moveToFirst()) {
                    val uriString: String = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))

                    installApk(uriString)

                    activity?.finish()
                }
            }
        }
    }

    private fun installApk(fullPath: String) {

        // COLUMN_LOCAL_URI holds a file URI; stripping the scheme gives a plain filesystem path
        // for File.
        val path = fullPath.replace("file://", "")
        val apkFile = File(path)
        if (apkFile.exists()) {

            // From API 24 on, file URIs cannot be passed to other apps, so the APK is shared
            // through the FileProvider authority with a temporary read grant.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                val apkUri = FileProvider.getUriForFile(context!!, "com.calletia.app.android.provider", apkFile)

                val intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                intent.data = apkUri
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(intent)
            } else {
                // Older releases accept a raw file URI, opened with the APK MIME type so the
                // package installer handles it.
                val apkUri = Uri.fromFile(apkFile)
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

        } else {
            Log.d(TAG, "file not exists");
        }
    }


    /**
     * Runs on the Timer thread but does all cursor and view work inside runOnUiThread.
     */
    inner class ProgressTimerTask : TimerTask() {
        override fun run() {

            // Reads the activity once so the null check and the later call use the same reference.
            val activity = activity
            if (activity != null) {
                activity.runOnUiThread(Runnable {
                    val q: DownloadManager.Query = DownloadManager.Query()
                    q.setFilterById(downloadID)
                    val cursor: Cursor? = downloadManager?.query(q)
                    if (cursor == null)
                        return@Runnable
                    // No row means the download was removed, for example by the cancel button, so
                    // this task stops.
                    if (!cursor!!.moveToFirst()) {
                        showHeaderProgress(0, 0, true)
                        cancel()
                        cursor.close()
                        return@Runnable
                    }
                    val columnIndexTotalBytes: Int = cursor!!.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                    val columnIndexDownloadedBytes: Int = cursor!!.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                    val totalSize: Long = cursor!!.getLong(columnIndexTotalBytes)
                    val downloadSize: Long = cursor!!.getLong(columnIndexDownloadedBytes)
                    showHeaderProgress(totalSize, downloadSize, false)
                    val status: Int
                    val columnIndexDownloadStatus: Int = cursor!!.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    status = cursor!!.getInt(columnIndexDownloadStatus)
                    // On success or failure, cancel() stops only this task; the check below also
                    // cancels the whole timer.
                    if (DownloadManager.STATUS_SUCCESSFUL == status) {
                        val localLocalUri: String = cursor!!.getString(cursor!!.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        showHeaderProgress(0, 0, true)
                        cancel()
                    } else if (DownloadManager.STATUS_FAILED == status) {
                        val columnReason: Int = cursor!!.getInt(cursor!!.getColumnIndex(DownloadManager.COLUMN_REASON))

                        showHeaderProgress(0, 0, true)
                        cancel()
                    }
                    // A paused download ends polling too, so progress is not resumed later.
                    if (status == DownloadManager.STATUS_FAILED || status == DownloadManager.STATUS_PAUSED || status == DownloadManager.STATUS_SUCCESSFUL) {
                        showHeaderProgress(totalSize, downloadSize, true)
                        timer.cancel()
                    }
                    cursor!!.close()
                })
            } else {
                // Once the fragment is detached there is no UI to update, so the timer is shut
                // down.
                timer.cancel()
            }
        }

    }

    internal fun showHeaderProgress(totalSize: Long, downloadSize: Long, isFinal: Boolean) {
        var progress: Long = 0
        if (totalSize > 0)
            // Integer percentage: 512 of 2048 bytes gives 512*100/2048 = 25. An unknown total (0
            // or -1) leaves the bar at 0.
            progress = downloadSize * 100 / totalSize
        var progressbar = viewGroup.findViewById<ProgressBar>(R.id.prg_download)
        progressbar.progress = progress.toInt()
    }
}
