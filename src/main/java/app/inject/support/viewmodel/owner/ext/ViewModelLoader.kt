package app.inject.support.viewmodel.owner.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Gets a screen's ViewModel of [clazz] from Koin (the app's module), kept in [owner]'s ViewModel
 * store so the same owner gets the same instance back (one per [qualifier]).
 */
object ViewModelLoader {
    fun <T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: ParametersDefinition?
    ): T {
        val factory = object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                GlobalContext.get().get(clazz, qualifier, parameters)
        }
        val provider = ViewModelProvider(owner, factory)
        return if (qualifier == null) provider.get(clazz.java) else provider.get(qualifier.value, clazz.java)
    }
}
