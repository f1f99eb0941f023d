package app.di.module.definitions

import app.core.services.configurer.binding.ServiceBinding
import framework.inject.core.parameter.DefinitionParameters
import framework.inject.core.scope.Scope

/**
 * Uses neither scope nor parameters; each call constructs a new ServiceBinding.
 */
val ServiceBindingDefinition = {
    _: Scope, _: DefinitionParameters ->
    ServiceBinding()
}
