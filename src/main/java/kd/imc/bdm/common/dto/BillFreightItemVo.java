package kd.imc.bdm.common.dto;

/**
 * 运费项目信息, element type of BillPreviewData's freights list; no member of it is used there.
 */
public class BillFreightItemVo {
}
