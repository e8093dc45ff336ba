// Stands in for the Shiply SDK's config store of storage type 2 (garlaria.task.SecureDataManager): the stand-in's storage is in memory, so it keeps the values as DataManager does.
package garlaria.task

import app.svg.SvgResult
import app.util2.GenericHolder
import garlaria.core.GarlaRiaSetting

class SecureDataManager(storage: GenericHolder, taskExecutor: SvgResult, setting: GarlaRiaSetting) :
    DataManager(storage, taskExecutor, setting)
