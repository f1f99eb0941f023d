package app.di.module.definitions

import com.dratalio.cdooskk.cncnjdje.BusViewModel
import com.dratalio.cdooskk.cncnjdje.FeedbackViewModel
import com.app.feature.viewmodel.ProfileViewModel
import com.dratalio.cdooskk.cncnjdje.ScheduleViewModel
import com.app.feature.viewmodel.SettingsViewModel
import org.koin.dsl.module

/**
 * Every ViewModel here is a factory, so each resolution builds a fresh instance with no shared
 * state. None takes constructor arguments, so this module depends on no other definitions.
 */
val ServiceModule = module {
    /**
     * Register the defnitons for the feedback ViewModel
     * */
    factory<FeedbackViewModel> { FeedbackViewModel() }

    /**
     * Register the defnitons for the profile ViewModel
     * */
    factory<ProfileViewModel> { ProfileViewModel() }

    /**
     * Register the defnitons for the settings ViewModel
     * */
    factory<SettingsViewModel> { SettingsViewModel() }

    /**
     * Register the defnitons for the bus ViewModel
     * */
    factory<BusViewModel> { BusViewModel() }

    /**
     * Register the defnitons for the schedule ViewModel
     * */
    factory<ScheduleViewModel> { ScheduleViewModel() }
}
