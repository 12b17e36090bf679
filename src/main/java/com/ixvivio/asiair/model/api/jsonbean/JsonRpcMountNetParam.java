/*
 * JSON-RPC reply type that parses its result field into a MountNetParam object.
 */
package com.ixvivio.asiair.model.api.jsonbean;

public class JsonRpcMountNetParam extends JsonRpcBase {
  private MountNetParam result;

  public MountNetParam getResult() {
    return result;
  }

  public void setResult(MountNetParam result) {
    this.result = result;
  }
}
