/*
 * Ignores both scope and parameters and constructs a new ServiceBinding each time the lambda runs.
 */
package app.di.module.definitions

import app.core.services.configurer.binding.ServiceBinding
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ServiceBindingDefinition = {
    _: Scope, _: ParametersHolder ->
    ServiceBinding()
}
