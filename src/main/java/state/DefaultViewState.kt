package state

import base.ViewState

class DefaultViewState : ViewState
