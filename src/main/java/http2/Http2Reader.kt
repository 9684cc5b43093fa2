package http2

/** The reading side of [connection]; settings it reads are applied by SettingsApplyTask. */
class Http2Reader(val connection: Http2Connection)
