/*
 * Exercises the app's generated data-binding code under Robolectric in two ways. The first test
 * reads the private static INTERNAL_LAYOUT_ID_LOOKUP table of DataBinderMapperImpl by reflection
 * and inflates every layout key in it through DataBindingUtil. The second binds a LoginViewModel
 * to the login layout with an activity as lifecycle owner and checks that the progress and region
 * views follow the model's LiveData as it changes.
 */
package com.calletia.app.android

import android.os.Looper
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.databinding.FragmentLoginBinding
import com.calletia.app.android.presentation.login.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier

/**
 * The checked-in generated data-binding code as the app's fragments use it: DataBindingUtil.inflate
 * through DataBinderMapperImpl, and LiveData of a view model re-binding views.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun everyMappedLayoutInflatesWithAllBoundViews() {
        // Wraps the application in AppTheme so theme attributes referenced by the layouts resolve
        // against that theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // The field is static, so get(null) reads it; only its keys, the layout resource ids, are
        // used below.
        val lookup = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // Failures are collected rather than asserted one at a time, so a single run names every
        // layout that breaks.
        val faults = mutableListOf<String>()
        for (i in 0 until lookup.size()) {
            val layout = lookup.keyAt(i)
            // The entry name turns the numeric layout id into a readable name for the fault
            // messages.
            val name = context.resources.getResourceEntryName(layout)
            val binding = try {
                // A null parent with attachToParent false inflates the layout on its own; the
                // binding class is chosen from the layout id.
                DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            } catch (e: Exception) {
                faults.add("$name: $e"); continue
            }
            if (binding == null) { faults.add("$name: no binding"); continue }
            // The public final instance fields of the binding's superclass are read; any still
            // null after inflation is reported with its class and field name.
            binding.javaClass.superclass.declaredFields
                .filter { Modifier.isPublic(it.modifiers) && Modifier.isFinal(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                .filter { it.get(binding) == null }
                .forEach { faults.add("$name: ${binding.javaClass.superclass.simpleName}.${it.name} is null") }
        }
        // Pinning the count makes adding or removing a mapped layout fail here until the number is
        // updated.
        assertEquals(54, lookup.size())
        // Comparing against an empty list prints every collected fault in the failure message.
        assertEquals(emptyList<String>(), faults)
    }

    @Test
    fun viewModelLiveDataRebindsLoginViews() {
        AppTestSupport.prepare()
        val app = RuntimeEnvironment.getApplication()
        // The started ComponentActivity serves as the LifecycleOwner the binding needs to observe
        // LiveData.
        val owner = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(
            LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme)), R.layout.fragment_login, null, false)
        // The view model loads the regions at once, showing the progress until they arrive.
        val viewModel = LoginViewModel(UserRepositoryImpl.getInstance(UserPreference(app)), null, null, null)

        binding.viewModel = viewModel
        binding.lifecycleOwner = owner
        // Applies the first values at once, so the progress is checked while the regions are still
        // loading.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.progress.visibility)

        // Waits on the model's own LiveData; the bound views are then checked against the state it
        // reached.
        AppTestSupport.waitUntil("the regions") { viewModel.regions.value != null }
        assertEquals(View.GONE, binding.progress.visibility)
        assertEquals(View.VISIBLE, binding.regionLinearLayout.visibility)

        viewModel.showProgressBar()
        // Idling the main looper lets the LiveData change reach the binding before the visibility
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.progress.visibility)
        assertEquals(View.GONE, binding.regionLinearLayout.visibility)
    }
}
