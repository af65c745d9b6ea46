package base

/** The state that a view model gives its screen. */
interface ViewState
