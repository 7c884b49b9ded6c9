package cd

/** The live TV info bar's action listener under the name the shared click actions use. */
typealias InfobarActionListener = infobarlistener.InfobarActionListener
