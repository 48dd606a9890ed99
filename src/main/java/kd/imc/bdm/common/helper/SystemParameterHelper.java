package kd.imc.bdm.common.helper;

/**
 * Reads organisation parameters. A parameter is the JVM system property bdm.orgId.key, for
 * example -Dbdm.100.showbuyerbank=true.
 */
public class SystemParameterHelper {

    /**
     * 组织参数，未设置时为false
     */
    public static boolean getBdmParameterBoolean(long orgId, String key){
        return Boolean.parseBoolean(System.getProperty("bdm." + orgId + "." + key));
    }
}
