// Stands in for the OAID SDK's Pico id result (renamed app.oaid.PicoOaidInfo).
package app.oaid

import app.identity.OaidInfo

class PicoOaidInfo : OaidInfo(0)
