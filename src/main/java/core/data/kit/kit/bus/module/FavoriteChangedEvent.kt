package core.data.kit.kit.bus.module

/** Posted on EventBus after a line is added to or removed from the favourites. */
class FavoriteChangedEvent
