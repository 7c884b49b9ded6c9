package settings

/** The player settings the series info screen holds (none read yet). */
class PlayerSettings
