package com.shared.event.model

/** Posted on the EventBus when the account changes; the settings tab listens for it. */
class AccountEvent
