/*
 * Supplies an abstract fragment base that gives subclasses a main-thread coroutine scope,
 * screen-view and event reporting through ReportManager, and helpers for storage permissions, a
 * stored document-tree grant and sharing files with another app. Each time a view is created, the
 * screen is reported under screenName. Every ReportManager use throws IllegalAccessException while
 * ReportManager.singleton is unset, so it must be set up before any fragment view is created. The
 * media-folder flow goes from checkToShowGrantStatusesDirectoryPermissionDialog through its dialog
 * callback, launchAndroidMediaPermission and onActivityResult to onGetAndroidMediaDirectoryUri.
 * That last step stores a string, which makes mediaDirectoryUri non-empty and stops the dialog
 * from showing again.
 */
package com.elneren.browser.core.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.elneren.browser.core.MaxBrowserConstant
import com.elneren.browser.core.R
import com.elneren.browser.core.ReportManager
import com.elneren.browser.core.ext.beginTransaction
import com.elneren.browser.core.ext.getTAG
import com.elneren.browser.core.ext.openApplicationDetailsSettings
import com.elneren.browser.core.feature.status.StatusInfo
import com.elneren.browser.core.feature.status.dialog.GrantStatusesDirectoryPermissionDialog

import java.io.File
import java.lang.ref.WeakReference

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

@SuppressLint("ObsoleteSdkInt")
abstract class BaseFragment : Fragment(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings; the job itself
     * is never cancelled here, only its children in onDestroy.
     */
    private val job: Job = SupervisorJob()


    abstract val screenName: String
    /**
     * Weak references keyed by page position, so this map does not keep a page alive;
     * getChildFragment returns null for an absent key or a collected page.
     */
    val childFragments = HashMap<Int, WeakReference<BaseFragment>>()

    private var isOnResumeFirst = true

    /**
     * Attached to every coroutine started in this scope, so uncaught failures there are only
     * printed.
     */
    val coroutineExceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

    companion object {
        private const val STATUS_DIRECTORY_REQUEST_CODE = 77324

        /**
         * Walks the list in order and returns the second element of the first pair whose package
         * is installed and enabled; a missing package raises NameNotFoundException, which is
         * swallowed so the loop moves on, and null comes back when no entry qualifies.
         */
        fun getFirstInstalledWhatsappPackageName(context: Context): String? {
            val manager = context.packageManager
            MaxBrowserConstant.WHATSAPP_INFO_LIST.forEach {
                try {
                    val info = manager.getApplicationInfo(it.second, 0)
                    if (info.enabled) {
                        return it.second
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
            }
            return null
        }
    }


    /**
     * A new context object on each read, but all of them share the same job, so cancelling its
     * children reaches every coroutine launched from this fragment.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job + coroutineExceptionHandler

    fun getChildFragment(position: Int): BaseFragment? {
        val ref = childFragments[position]
        return ref?.get()
    }

    open fun onPageSelected() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the tree picker started by launchAndroidMediaPermission; a cancel or missing
        // data leaves isValidUri false without a toast, while a chosen folder whose path does not
        // end in media shows the error toast.
        if (requestCode == STATUS_DIRECTORY_REQUEST_CODE) {
            var isValidUri = false
            if (resultCode == Activity.RESULT_OK && data != null) {
                val treeUri = data.data
                val path = treeUri?.path
                isValidUri = path != null && path.endsWith("media")
                if (isValidUri) {
                    if (treeUri != null) {
                        // Masks the returned flags down to the read grant, so only read access is
                        // persisted across restarts.
                        val takeFlags: Int = (data.flags
                                and Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        requireContext().contentResolver.takePersistableUriPermission(
                            treeUri,
                            takeFlags
                        )

                        // Called after the grant is persisted, so an override can read the tree
                        // straight away.
                        onGetAndroidMediaDirectoryUri(treeUri)
                    }
                } else {
                    val context = context
                    Toast.makeText(
                        context,
                        context?.getString(R.string.max_grant_android_media_directory_permission_error_desc),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

            }
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                .report(Bundle().apply {
                    // The outcome is reported for every result of this request code, cancelled
                    // ones included, as the string true or false.
                    putString("result", isValidUri.toString())
                }, "request_media_dir_permission_result")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (isOnResumeFirst) {
            isOnResumeFirst = false
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.e(getTAG(), "onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a fragment whose view is rebuilt from the back stack
        // reports its screen again.
        reportScreenView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineContext.cancelChildren()
    }

    /**
     * Throws IllegalAccessException if ReportManager.singleton is unset, before the
     * onScreenViewReported hook can run.
     */
    fun reportScreenView() {
        (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
            .screenView(screenName, this::class.java.simpleName)
        onScreenViewReported()
    }

    protected open fun onScreenViewReported() {
    }

    var hasRejectedWritePermission = false
    var hasRejectedReadPermission = false
    /**
     * Registered during construction because AndroidX requires launchers to be registered before
     * the fragment is created; the result is reported before the overridable hook runs.
     */
    val requestWritePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                .report(Bundle().apply {
                    putString("result", isGranted.toString())
                }, "request_write_external_permission_result")
            onRequestWritePermissionResult(isGranted)
        }

    /**
     * After one denial in this instance, later calls open the app's system settings page instead
     * of prompting again; the flag lives only in memory.
     */
    fun requestWritePermission() {
        if (hasRejectedWritePermission) {
            requireContext().openApplicationDetailsSettings()
        } else {
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                .report("request_write_external_permission")
            requestWritePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Overrides should call super to keep the denial tracking that requestWritePermission relies
     * on.
     */
    protected open fun onRequestWritePermissionResult(granted: Boolean) {
        if (!granted) {
            hasRejectedWritePermission = true
        }
    }

    /**
     * Same construction-time registration and reporting order as the write launcher.
     */
    val requestReadPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
               .report(Bundle().apply {
                    putString("result", isGranted.toString())
                }, "request_read_external_permission_result")
            onRequestReadPermissionResult(isGranted)
        }

    protected open fun onRequestReadPermissionResult(granted: Boolean) {
        if (!granted) {
            hasRejectedReadPermission = true
        }
    }

    /**
     * Lazy so the application context is taken only on first use; first access before the fragment
     * is attached throws from requireContext.
     */
    private val fenixPreferences: SharedPreferences by lazy {
        requireContext().applicationContext.getSharedPreferences("fenix_preferences",
            Context.MODE_PRIVATE)
    }

    /**
     * Shows the grant dialog only on API 29 and above and only while no tree URI is stored; the
     * dialog's callback starts the picker.
     */
    fun checkToShowGrantStatusesDirectoryPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            && mediaDirectoryUri == ""
        ) {
            val dialogFragment = GrantStatusesDirectoryPermissionDialog()
            dialogFragment.callback = {
                launchAndroidMediaPermission()
            }
            beginTransaction(childFragmentManager, dialogFragment)
        }
    }

    /**
     * An empty string means no grant has been stored, both when the key is absent and when the
     * stored value is null.
     */
    val mediaDirectoryUri: String
        get() {
            return fenixPreferences.getString(
                getString(
                    R.string.pref_key_directory_access_permission_uri
                ), "")
                ?: ""
        }

    /**
     * Storing happens only here, so an override must call super or mediaDirectoryUri stays empty
     * and the dialog keeps showing.
     */
    protected open fun onGetAndroidMediaDirectoryUri(uri: Uri) {
        fenixPreferences.edit()
            .putString(getString(R.string.pref_key_directory_access_permission_uri), uri.toString())
            .apply()
    }


    // Opens the document tree picker positioned at Android/media of the primary volume
    private fun launchAndroidMediaPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val context = requireContext()
            // Used only to check whether the folder exists, which decides where the picker starts.
            val mediaPath = Environment.getExternalStorageDirectory().toString() + "/Android/media"
            val mediaFolder = File(mediaPath)

            // Percent-encoded relative path; when the folder is missing, the picker starts at the
            // volume root instead.
            val mediaFolderUri = if (mediaFolder.exists()) {
                "Android%2Fmedia"
            } else {
                ""
            }

            val intent =
                (context.getSystemService(Context.STORAGE_SERVICE) as StorageManager).primaryStorageVolume.createOpenDocumentTreeIntent()
            val path = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString()
            // Turns the volume root URI into a document URI: for example a value ending in /root/X
            // becomes /document/X%3AAndroid%2Fmedia when the folder exists, or /document/X%3A
            // otherwise.
            var scheme = path.replace("/root/", "/document/")
            scheme += "%3A${mediaFolderUri}"
            val uriToLoad = Uri.parse(scheme)
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uriToLoad)
            // The request event is reported only if starting the picker did not throw; failures go
            // to reportCrash instead.
            try {
                startActivityForResult(
                    intent,
                    STATUS_DIRECTORY_REQUEST_CODE
                )
                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                   .report("request_media_dir_permission")
            } catch (e: Exception) {
                if (ReportManager.singleton == null) {
                    throw IllegalAccessException("please init ReportManager")
                }
                ReportManager.reportCrash(e)
            }
        }
    }

    fun openWhatsApp() {
        // Shows the not-installed toast when no listed package is enabled; if the package has no
        // launch intent, nothing happens.
        val packageName = getFirstInstalledWhatsappPackageName(requireContext())
        if (packageName == null) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.max_not_install_whatsapp), Toast.LENGTH_LONG).show()
        } else {
            val manager = requireContext().packageManager
            val i: Intent? = manager?.getLaunchIntentForPackage(packageName)
            if (i != null) {
                startActivity(i)
            }
        }
    }

    fun sendStatus(statusInfo: StatusInfo) {
        val packageName = getFirstInstalledWhatsappPackageName(requireContext())
        // Stays false both when no package is found and when the file is missing, and either case
        // shows the same not-installed toast.
        var success = false
        if (packageName != null) {
            val intent = createShareStatusIntent(statusInfo.localSource)
            if (intent != null) {
                // Setting the package limits the chooser to that one app's targets.
                intent.setPackage(packageName)
                startActivity(Intent.createChooser(intent, "Share Status"))
                success = true

                (ReportManager.singleton ?: throw IllegalAccessException("please init ReportManager"))
                   .report(Bundle().apply {
                        putString("format", statusInfo.format.name)
                        putString("data_type", statusInfo.dataType.name)
                    }, "send_status")
            }
        }
        if (!success) {
            Toast.makeText(requireContext(), requireContext().getString(R.string.max_not_install_whatsapp), Toast.LENGTH_LONG).show()
        }
    }

    fun createShareStatusIntent(source: String): Intent? {
        val file = File(source)
        if (!file.exists()) {
            return null
        }
        // Must match the authority of a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        val provider = requireContext().packageName + ".provider"
        val appLink =
            "https://play.google.com/store/apps/details?id=${requireContext().packageName}&referrer=share_status"
        Intent().let {
            it.action = Intent.ACTION_SEND
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The MIME type is fixed to images whatever the file holds.
            it.type = "image/*"
            // From API 24, passing a file URI to another app throws FileUriExposedException, so a
            // FileProvider content URI is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val fileUri =
                    FileProvider.getUriForFile(requireContext(), provider, file)
                it.putExtra(Intent.EXTRA_STREAM, fileUri)
            } else {
                it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            }
            // The text carries a store link for this app's package with a share_status referrer.
            it.putExtra(
                Intent.EXTRA_TEXT,
                "Download the Max Browser app and start watching WhatsApp status today. $appLink"
            )
            // Returning inside let exits createShareStatusIntent with the built intent.
            return it
        }
    }
}
