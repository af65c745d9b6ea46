package repository

/** The repository of the test screen's view model; it holds nothing. */
class TestRepository
