/*
 * Builds six component definitions and hands each to a module in one pass of invoke. The
 * components are AppService, AppState, AppStore, AppController, AppManager and AppRegistry, in
 * that order. Each definition is created from the component's class and given a lambda that calls
 * the no-argument constructor. It is then set to the Single value and only after that passed to
 * the module's ギガギギガギガヱヴ, together with a fresh options object built from two false flags. The
 * object is itself a function of the module type, so it can be passed wherever such a function is
 * expected or called directly with a module.
 */
package app.di.module.definitions

import app.core.services.impl.AppController
import app.core.services.impl.AppManager
import app.core.services.impl.AppRegistry
import app.core.services.impl.AppService
import app.core.services.impl.AppState
import app.core.services.impl.AppStore
import u30f1u30f4u30aeu30acu30acu30ac.u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.u30f1u30acu30f1u30aeu30acu30aeu30f1u30f1u30f1.u30aeu30aeu30acu30aeu30f1u30aeu30aeu30acu30f1.u30aeu30acu30aeu30aeu30acu30aeu30acu30f1u30f4
import u30f1u30f4u30aeu30acu30acu30ac.u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.u30f1u30acu30f1u30aeu30acu30aeu30f1u30f1u30f1.u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4.u30aeu30aeu30f1u30f1u30acu30f1
import u30f1u30f4u30aeu30acu30acu30ac.u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.u30f1u30acu30f1u30aeu30acu30aeu30f1u30f1u30f1.u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4.u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae
import u30f1u30f4u30aeu30acu30acu30ac.u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.u30f1u30acu30f1u30aeu30acu30aeu30f1u30f1u30f1.u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4.u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4_2

// Registers each component as a single definition, not created at start and not overriding.
object ModuleConfigurer : (u30aeu30acu30aeu30aeu30acu30aeu30acu30f1u30f4) -> Unit {

    /**
     * The same four steps run six times. To add a component, copy a block and change only the type
     * and constructor call, keeping both setup calls before the registration call as every block
     * does.
     */
    override fun invoke(module: u30aeu30acu30aeu30aeu30acu30aeu30acu30f1u30f4) {
        // The two leading nulls and the class literal are the only inputs, and the generic
        // argument names the same type as the class literal, as in every block below.
        val serviceDefinition = u30aeu30aeu30f1u30f1u30acu30f1<AppService>(null, null, AppService::class)
        // The constructor call is passed as a lambda rather than an instance, so AppService() is
        // not called directly here but whenever that lambda is invoked.
        serviceDefinition.ガギヱヴギヱ { AppService() }
        serviceDefinition.ヱヴギガガガ(u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.Single)
        // A new options object is built for each registration rather than shared, with both flags
        // false in all six blocks.
        module.ギガギギガギガヱヴ(
            serviceDefinition,
            u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4_2(false, false)
        )

        val stateDefinition = u30aeu30aeu30f1u30f1u30acu30f1<AppState>(null, null, AppState::class)
        stateDefinition.ガギヱヴギヱ { AppState() }
        stateDefinition.ヱヴギガガガ(u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.Single)
        module.ギガギギガギガヱヴ(
            stateDefinition,
            u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4_2(false, false)
        )

        val storeDefinition = u30aeu30aeu30f1u30f1u30acu30f1<AppStore>(null, null, AppStore::class)
        storeDefinition.ガギヱヴギヱ { AppStore() }
        storeDefinition.ヱヴギガガガ(u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.Single)
        module.ギガギギガギガヱヴ(
            storeDefinition,
            u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4_2(false, false)
        )

        val controllerDefinition = u30aeu30aeu30f1u30f1u30acu30f1<AppController>(null, null, AppController::class)
        controllerDefinition.ガギヱヴギヱ { AppController() }
        controllerDefinition.ヱヴギガガガ(u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.Single)
        module.ギガギギガギガヱヴ(
            controllerDefinition,
            u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4_2(false, false)
        )

        val managerDefinition = u30aeu30aeu30f1u30f1u30acu30f1<AppManager>(null, null, AppManager::class)
        managerDefinition.ガギヱヴギヱ { AppManager() }
        managerDefinition.ヱヴギガガガ(u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.Single)
        module.ギガギギガギガヱヴ(
            managerDefinition,
            u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4_2(false, false)
        )

        // AppRegistry comes last, since the order of these blocks is the order of the calls to the
        // module.
        val registryDefinition = u30aeu30aeu30f1u30f1u30acu30f1<AppRegistry>(null, null, AppRegistry::class)
        registryDefinition.ガギヱヴギヱ { AppRegistry() }
        registryDefinition.ヱヴギガガガ(u30aeu30f1u30acu30acu30aeu30acu30aeu30aeu30ae.Single)
        module.ギガギギガギガヱヴ(
            registryDefinition,
            u30acu30acu30f1u30f4u30aeu30f1u30f4u30f4u30aeu30f4_2(false, false)
        )
    }
}
