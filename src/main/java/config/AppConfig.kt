/*
 * Reads the stored test-environment flag, which is false until something encodes it.
 */
package config

import com.dreamlin.data_core.share.CoreMMKV

object AppConfig {

    fun isTestEnv(): Boolean {
        return CoreMMKV.mmkv.decodeBool("isTestEnv", false)
    }
}
